/*
 * Binds DailyMessageFeedItem rows by handing the item, its position and the fragment's item
 * delegate, given in two argument slots, to ClassSpaceItemView.bindWithDefaults. The held view
 * must be a ClassSpaceDailyMessageItemView, as DailyMessageHolderFactory supplies; any other view
 * fails the cast when binding.
 */
package com.elmedor.pigeon.classspace;

import android.view.View;

import com.elmedor.pigeon.classspace.model.DailyMessageFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceDailyMessageItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DailyMessageViewHolder extends ListViewHolder<DailyMessageFeedItem> {

    /**
     * The fragment is asked for its item delegate on every bind, not once at construction.
     */
    public final ClassSpaceFragment fragment;
    public final View view;

    public DailyMessageViewHolder(View view, ClassSpaceFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(DailyMessageFeedItem dailyMessage, int position) {
        ClassSpaceItemView.bindWithDefaults(
                (ClassSpaceDailyMessageItemView) view,
                dailyMessage,
                position,
                fragment.getItemDelegate(),
                fragment.getItemDelegate(),
                null, 16, null
        );
    }

    /**
     * The payload list is not used, so a partial update rebinds the whole row with the same
     * arguments as bind.
     */
    @Override
    public void bindWithPayloads(DailyMessageFeedItem bindData,
                                     int position, @NotNull List<?> list) {
        ClassSpaceItemView.bindWithDefaults(
                (ClassSpaceDailyMessageItemView) view,
                bindData, position, fragment.getItemDelegate(), fragment.getItemDelegate(),
                null, 16, null
        );
    }
}
