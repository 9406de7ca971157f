/*
 * Binds a badge feed item into its ClassSpaceBadgeItemView through
 * ClassSpaceItemView.bindWithDefaults, passing the fragment's item delegate for two of its
 * parameters.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.BadgeFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceBadgeItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BadgeFeedViewHolder extends ListViewHolder<BadgeFeedItem> {
    public final View contentView;
    public final ClassSpaceFragment fragment;

    /**
     * contentView must be a ClassSpaceBadgeItemView, as BadgeFeedItemFactory creates it, or the
     * casts in the bind methods fail.
     */
    public BadgeFeedViewHolder(View contentView, ClassSpaceFragment fragment) {
        super(contentView);
        this.contentView = contentView;
        this.fragment = fragment;
    }

    @Override
    public void bind(BadgeFeedItem badgeFeedItem, int position) {
        // The delegate is fetched from the fragment on each bind rather than kept in a field.
        ClassSpaceItemView.bindWithDefaults((ClassSpaceBadgeItemView) contentView, badgeFeedItem, position, fragment.getItemDelegate(), fragment.getItemDelegate(), null, 16, null);
    }

    @Override
    public void bindWithPayloads(BadgeFeedItem badgeFeedItem, int position, @NotNull List<?> partialChanges) {
        // Payloads are ignored, so a partial change redraws the whole row exactly as bind does.
        ClassSpaceItemView.bindWithDefaults((ClassSpaceBadgeItemView) contentView, badgeFeedItem, position, fragment.getItemDelegate(), fragment.getItemDelegate(), null, 16, null);
    }
}
