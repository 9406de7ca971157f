/*
 * Binds an image feed item into its ClassSpaceImageItemView through
 * ClassSpaceItemView.bindWithDefaults, passing the fragment's item delegate for two of its
 * parameters.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.ImageFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceImageItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ImageFeedViewHolder extends ListViewHolder<ImageFeedItem> {
    public final View contentView;
    public final ClassSpaceFragment fragment;

    /**
     * contentView must be a ClassSpaceImageItemView, as ImageFeedItemFactory creates it, or the
     * casts in the bind methods fail.
     */
    public ImageFeedViewHolder(View contentView, ClassSpaceFragment fragment) {
        super(contentView);
        this.contentView = contentView;
        this.fragment = fragment;
    }

    @Override
    public void bind(ImageFeedItem imageFeedItem, int position) {
        // The delegate is fetched from the fragment on each bind rather than kept in a field.
        ClassSpaceItemView.bindWithDefaults((ClassSpaceImageItemView) contentView, imageFeedItem, position, fragment.getItemDelegate(), fragment.getItemDelegate(), null, 16, null);
    }

    @Override
    public void bindWithPayloads(ImageFeedItem imageFeedItem, int position, @NotNull List<?> partialChanges) {
        // Payloads are ignored, so a partial change redraws the whole row exactly as bind does.
        ClassSpaceItemView.bindWithDefaults((ClassSpaceImageItemView) contentView, imageFeedItem, position, fragment.getItemDelegate(), fragment.getItemDelegate(), null, 16, null);
    }
}
