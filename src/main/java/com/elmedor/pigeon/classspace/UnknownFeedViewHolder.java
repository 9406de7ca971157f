/*
 * Binds an unknown feed item by handing it to the itemContent of the ClassSpaceUnknownItemView's
 * binding, with a flag that is true only for the row at position 0. Unlike the other feed holders,
 * it takes no fragment or delegate.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.UnknownFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceUnknownItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UnknownFeedViewHolder extends ListViewHolder<UnknownFeedItem> {
    public final View contentView;

    public UnknownFeedViewHolder(View contentView) {
        super(contentView);
        this.contentView = contentView;
    }

    @Override
    public void bind(UnknownFeedItem unknownFeedItem, int position) {
        ((ClassSpaceUnknownItemView) contentView).binding.itemContent.bindItem(unknownFeedItem, position == 0);
    }

    /**
     * Payloads are ignored, and the row is fully rebound as in bind.
     */
    @Override
    public void bindWithPayloads(UnknownFeedItem unknownFeedItem, int position, @NotNull List<?> partialChanges) {
        ((ClassSpaceUnknownItemView) contentView).binding.itemContent.bindItem(unknownFeedItem, position == 0);
    }
}
