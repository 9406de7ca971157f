/*
 * Binds the fragment's LoadMoreItem into the EndedOrdersEntranceView row at the end of the orders
 * list. Each bind copies the item's hasMore flag into the view's loading state and attaches an
 * EndedOrdersClickListener for the fragment. Instances come from EndedOrdersViewHolderFactory,
 * which supplies the matching view.
 */
package com.elmedor.pigeon.module.order;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.order.ui.EndedOrdersEntranceView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EndedOrdersViewHolder extends ListViewHolder {
    public final View itemView;
    public final MyOrdersFragment ordersFragment;

    public EndedOrdersViewHolder(View view, MyOrdersFragment myOrdersFragment) {
        super(view);
        this.itemView = view;
        this.ordersFragment = myOrdersFragment;
    }

    @Override
    public void bind(Object object, int position) {
        // ClassCastException follows if anything other than a LoadMoreItem is bound to this
        // holder.
        object = (MyOrdersFragment.LoadMoreItem)object;
        EndedOrdersEntranceView endedOrdersEntranceView = (EndedOrdersEntranceView)this.itemView;
        // hasMore is passed as the loading flag, so the row shows loading exactly while the item
        // reports more pages.
        endedOrdersEntranceView.setLoading(((MyOrdersFragment.LoadMoreItem)object).hasMore);
        // The listener carries no item state, but it is still replaced on each bind, the same as
        // the other order holders do.
        endedOrdersEntranceView.setOnClickListener(new EndedOrdersClickListener(this.ordersFragment));
    }

    /**
     * Payloads are ignored; this repeats bind in full.
     */
    @Override
    public void bindWithPayloads(Object object, int position, @NotNull List list) {
        object = (MyOrdersFragment.LoadMoreItem)object;
        EndedOrdersEntranceView endedOrdersEntranceView = (EndedOrdersEntranceView)this.itemView;
        endedOrdersEntranceView.setLoading(((MyOrdersFragment.LoadMoreItem)object).hasMore);
        endedOrdersEntranceView.setOnClickListener(new EndedOrdersClickListener(this.ordersFragment));
    }
}
