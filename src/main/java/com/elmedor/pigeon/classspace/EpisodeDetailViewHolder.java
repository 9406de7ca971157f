/*
 * Binds EpisodeDetailFeedItem rows through ClassSpaceItemView.bindWithDefaults, passing the item,
 * its position and the fragment's item delegate twice. The held view has to be a
 * ClassSpaceEpisodeDetailItemView, which EpisodeDetailHolderFactory creates; a view of any other
 * type fails the cast at bind time.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.EpisodeDetailFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceEpisodeDetailItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EpisodeDetailViewHolder extends ListViewHolder<EpisodeDetailFeedItem> {
    public final ClassSpaceFragment fragment;
    public final View view;

    public EpisodeDetailViewHolder(View view, ClassSpaceFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(EpisodeDetailFeedItem episode, int position) {
        ClassSpaceItemView.bindWithDefaults(
                (ClassSpaceEpisodeDetailItemView) view,
                episode,
                position,
                fragment.getItemDelegate(),
                fragment.getItemDelegate(),
                null, 16, null
        );
    }

    /**
     * The payloads are dropped, so a partial update rebinds the entire row exactly as bind does.
     */
    @Override
    public void bindWithPayloads(EpisodeDetailFeedItem episode, int position, @NotNull List<?> list) {
        ClassSpaceItemView.bindWithDefaults(
                (ClassSpaceEpisodeDetailItemView) view,
                episode, position, fragment.getItemDelegate(), fragment.getItemDelegate(),
                null, 16, null
        );
    }
}
