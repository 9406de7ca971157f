/*
 * Binds LessonOrderListItem rows into LessonOrderListItemView cells for the orders list. On each
 * bind the item is pushed into the view, and a new LessonOrderClickListener holding that item and
 * the fragment is attached. LessonOrderViewHolderFactory creates these holders with the matching
 * view type.
 */
package com.elmedor.pigeon.module.order;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.order.base.model.listitem.LessonOrderListItem;
import com.elmedor.pigeon.module.order.ui.LessonOrderListItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LessonOrderViewHolder extends ListViewHolder {
    public final View itemView;
    public final MyOrdersFragment ordersFragment;

    public LessonOrderViewHolder(View view, MyOrdersFragment myOrdersFragment) {
        super(view);
        this.itemView = view;
        this.ordersFragment = myOrdersFragment;
    }

    @Override
    public void bind(Object object, int position) {
        // Binding any other item type here throws ClassCastException. The view cast only holds
        // because the factory always builds a LessonOrderListItemView.
        object = (LessonOrderListItem)object;
        LessonOrderListItemView lessonOrderListItemView = (LessonOrderListItemView)this.itemView;
        lessonOrderListItemView.bind((LessonOrderListItem)object);
        // The listener is replaced on each bind because recycled holders would otherwise report a
        // click on the item they showed before.
        lessonOrderListItemView.setOnClickListener(new LessonOrderClickListener(this.ordersFragment, (LessonOrderListItem)object));
    }

    /**
     * Payloads are ignored; partial updates repeat the full bind.
     */
    @Override
    public void bindWithPayloads(Object object, int position, @NotNull List list) {
        object = (LessonOrderListItem)object;
        LessonOrderListItemView lessonOrderListItemView = (LessonOrderListItemView)this.itemView;
        lessonOrderListItemView.bind((LessonOrderListItem)object);
        lessonOrderListItemView.setOnClickListener(new LessonOrderClickListener(this.ordersFragment, (LessonOrderListItem)object));
    }
}
