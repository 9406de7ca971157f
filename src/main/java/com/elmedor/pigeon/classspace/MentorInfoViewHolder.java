/*
 * Binds MentorInfoFeedItem rows by passing the item, its position and the fragment's item
 * delegate, twice, to ClassSpaceItemView.bindWithDefaults. The held view must be a
 * ClassSpaceMentorInfoItemView, as MentorInfoHolderFactory provides; otherwise the cast fails when
 * binding.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.MentorInfoFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceMentorInfoItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MentorInfoViewHolder extends ListViewHolder<MentorInfoFeedItem> {
    public final ClassSpaceFragment fragment;
    public final View view;

    public MentorInfoViewHolder(View view, ClassSpaceFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(MentorInfoFeedItem mentorInfoFeedItem, int i) {
        ClassSpaceItemView.bindWithDefaults(
               (ClassSpaceMentorInfoItemView) view,
                mentorInfoFeedItem,
                i,
                fragment.getItemDelegate(),
                fragment.getItemDelegate(),
                null, 16, null
        );
    }

    /**
     * The payload list is ignored, so a partial update performs the same full bind as bind.
     */
    @Override
    public void bindWithPayloads(MentorInfoFeedItem mentorInfoFeedItem, int i, @NotNull List<?> list) {
        ClassSpaceItemView.bindWithDefaults(
                (ClassSpaceMentorInfoItemView) view,
                mentorInfoFeedItem, i, fragment.getItemDelegate(), fragment.getItemDelegate(),
                null, 16, null
        );
    }
}
