/*
 * Binds homework message items by handing each item and the fragment's presenter, read at bind
 * time, to the row's HomeworkMessageItemView.
 */
package com.elmedor.pigeon.messagebox;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.messagebox.model.HomeworkMessageItem;
import com.elmedor.pigeon.messagebox.ui.HomeworkMessageItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HomeworkMessageViewHolder extends ListViewHolder<HomeworkMessageItem>
{
    @NotNull
    public final View view;
    @NotNull
    public final MessageListFragment fragment;

    public HomeworkMessageViewHolder(@NotNull View view, @NotNull MessageListFragment fragment){
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * Assumes the view came from HomeworkMessageHolderFactory; any other view type throws
     * ClassCastException.
     */
    @Override
    public void bind(HomeworkMessageItem data, int position){
        ((HomeworkMessageItemView)view).bind(data, fragment.presenter);
    }

    /**
     * Same full bind as bind; payloads and position are unused.
     */
    @Override
    public void bindWithPayloads(HomeworkMessageItem data, int position, @NotNull List<?> payloads) {
        ((HomeworkMessageItemView)view).bind(data, fragment.presenter);
    }
}
