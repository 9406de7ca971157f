/*
 * Binds BellyOrderListItem rows into BellyOrderItemView cells for the orders list. Each bind
 * pushes the item into the view and attaches a fresh BellyOrderClickListener that holds that item
 * and the fragment. This instance is created by BellyOrderViewHolderFactory, which guarantees the
 * view type.
 */
package com.elmedor.pigeon.module.order;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderListItem;
import com.elmedor.pigeon.module.order.ui.BellyOrderItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BellyOrderViewHolder extends ListViewHolder {
    public final View itemView;
    public final MyOrdersFragment ordersFragment;

    public BellyOrderViewHolder(View view, MyOrdersFragment myOrdersFragment) {
        super(view);
        this.itemView = view;
        this.ordersFragment = myOrdersFragment;
    }

    /**
     * The cast throws ClassCastException if the adapter binds any other item type to this holder.
     * The itemView cast only holds because the factory always builds a BellyOrderItemView.
     */
    @Override
    public void bind(Object object, int position) {
        object = (BellyOrderListItem)object;
        BellyOrderItemView bellyOrderItemView = (BellyOrderItemView)this.itemView;
        bellyOrderItemView.bind((BellyOrderListItem)object);
        // A new listener is set on every bind because holders are recycled. A listener kept from
        // an earlier bind would report the previous item's order id.
        bellyOrderItemView.setOnClickListener(new BellyOrderClickListener(this.ordersFragment, (BellyOrderListItem)object));
    }

    /**
     * Payloads are ignored; a partial update does the same full rebind as bind.
     */
    @Override
    public void bindWithPayloads(Object object, int position, @NotNull List list) {
        object = (BellyOrderListItem)object;
        BellyOrderItemView bellyOrderItemView = (BellyOrderItemView)this.itemView;
        bellyOrderItemView.bind((BellyOrderListItem)object);
        bellyOrderItemView.setOnClickListener(new BellyOrderClickListener(this.ordersFragment, (BellyOrderListItem)object));
    }
}
