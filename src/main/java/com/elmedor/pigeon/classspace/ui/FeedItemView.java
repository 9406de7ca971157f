package com.elmedor.pigeon.classspace.ui;

import com.elmedor.pigeon.classspace.model.FeedItem;

import java.util.List;

/**
 * The content part of a feed row, below its title and above its emoji panel.
 */
public interface FeedItemView {

    void render(FeedItem item, ItemCallbacks callbacks);

    /**
     * A partial change of an item already rendered; payloads hold FeedItem's REFRESH_* bytes.
     */
    void bindPayloads(FeedItem item, List<?> payloads, ItemCallbacks callbacks);
}
