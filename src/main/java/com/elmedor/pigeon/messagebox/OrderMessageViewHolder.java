/*
 * Binds order message items by giving each item and the fragment's presenter, read on every bind,
 * to the row's OrderMessageItemView.
 */
package com.elmedor.pigeon.messagebox;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.messagebox.model.OrderMessageItem;
import com.elmedor.pigeon.messagebox.ui.OrderMessageItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OrderMessageViewHolder extends ListViewHolder<OrderMessageItem>
{
    @NotNull
    public final View view;
    @NotNull
    public final MessageListFragment fragment;

    public OrderMessageViewHolder(@NotNull View view, @NotNull MessageListFragment fragment){
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * The view must be the OrderMessageItemView made by the matching factory, or the cast fails.
     */
    @Override
    public void bind(OrderMessageItem data, int position){
        ((OrderMessageItemView)view).bind(data, fragment.presenter);
    }

    /**
     * Ignores payloads, so any partial update becomes a full rebind.
     */
    @Override
    public void bindWithPayloads(OrderMessageItem data, int position, @NotNull List<?> payloads) {
        ((OrderMessageItemView)view).bind(data, fragment.presenter);
    }
}
