package com.elmedor.pigeon.classspace.ui;

import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.model.common.classspace.EmojiType;

import org.jetbrains.annotations.NotNull;

/**
 * Row-level actions of a feed: opening its emoji panel and picking an emoji.
 */
public interface ClassSpaceItemDelegate extends ItemCallbacks {

    void onEmojiPanelClick(@NotNull FeedItem item);

    void onEmojiSelected(@NotNull FeedItem item, @NotNull EmojiType emoji);
}
