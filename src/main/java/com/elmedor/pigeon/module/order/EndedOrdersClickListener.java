/*
 * On a tap of the ended-orders entrance, tells the fragment's presenter through
 * onEndedOrdersClicked; nothing is logged and the tapped view is unused.
 */
package com.elmedor.pigeon.module.order;

import android.view.View;

public final class EndedOrdersClickListener implements View.OnClickListener {
    public final MyOrdersFragment ordersFragment;

    public EndedOrdersClickListener(MyOrdersFragment fragment) {
        this.ordersFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.ordersFragment.getPresenter().onEndedOrdersClicked();
    }
}
