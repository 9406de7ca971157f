/*
 * Binds a converted feed item into its ClassSpaceConvertedItemView through
 * ClassSpaceItemView.bindWithDefaults, passing the fragment's item delegate for two of its
 * parameters.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.ConvertedFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceConvertedItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ConvertedFeedViewHolder extends ListViewHolder<ConvertedFeedItem> {
    public final View contentView;
    public final ClassSpaceFragment fragment;

    /**
     * contentView must be a ClassSpaceConvertedItemView, as ConvertedFeedItemFactory creates it,
     * or the casts in the bind methods fail.
     */
    public ConvertedFeedViewHolder(View contentView, ClassSpaceFragment fragment) {
        super(contentView);
        this.contentView = contentView;
        this.fragment = fragment;
    }

    @Override
    public void bind(ConvertedFeedItem convertedFeedItem, int position) {
        // The delegate is fetched from the fragment on each bind rather than kept in a field.
        ClassSpaceItemView.bindWithDefaults((ClassSpaceConvertedItemView) contentView, convertedFeedItem, position, fragment.getItemDelegate(), fragment.getItemDelegate(), null, 16, null);
    }

    @Override
    public void bindWithPayloads(ConvertedFeedItem convertedFeedItem, int position, @NotNull List<?> partialChanges) {
        // Payloads are ignored, so a partial change redraws the whole row exactly as bind does.
        ClassSpaceItemView.bindWithDefaults((ClassSpaceConvertedItemView) contentView, convertedFeedItem, position, fragment.getItemDelegate(), fragment.getItemDelegate(), null, 16, null);
    }
}
