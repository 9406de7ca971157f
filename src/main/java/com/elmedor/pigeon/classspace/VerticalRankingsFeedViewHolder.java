/*
 * Binds a VerticaRankingsFeedItem into its ClassSpaceVerticalRankingsItemView through
 * ClassSpaceItemView.bindWithDefaults, passing the fragment's item delegate for two of its
 * parameters.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.VerticaRankingsFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceVerticalRankingsItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class VerticalRankingsFeedViewHolder extends ListViewHolder<VerticaRankingsFeedItem> {
    public final View contentView;
    public final ClassSpaceFragment fragment;

    /**
     * contentView must be a ClassSpaceVerticalRankingsItemView, as VerticalRankingsFeedItemFactory
     * creates it, or the casts in the bind methods fail.
     */
    public VerticalRankingsFeedViewHolder(View contentView, ClassSpaceFragment fragment) {
        super(contentView);
        this.contentView = contentView;
        this.fragment = fragment;
    }

    @Override
    public void bind(VerticaRankingsFeedItem verticaRankingsFeedItem, int position) {
        // The delegate is fetched from the fragment on each bind rather than kept in a field.
        ClassSpaceItemView.bindWithDefaults((ClassSpaceVerticalRankingsItemView) contentView, verticaRankingsFeedItem, position, fragment.getItemDelegate(), fragment.getItemDelegate(), null, 16, null);
    }

    @Override
    public void bindWithPayloads(VerticaRankingsFeedItem verticaRankingsFeedItem, int position, @NotNull List<?> partialChanges) {
        // Payloads are ignored, so a partial change redraws the whole row exactly as bind does.
        ClassSpaceItemView.bindWithDefaults((ClassSpaceVerticalRankingsItemView) contentView, verticaRankingsFeedItem, position, fragment.getItemDelegate(), fragment.getItemDelegate(), null, 16, null);
    }
}
