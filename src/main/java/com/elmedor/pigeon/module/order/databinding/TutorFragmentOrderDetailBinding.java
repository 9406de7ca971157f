/*
 * Finds the lesson order detail page's views under the inflated root and keeps them as fields. As
 * in the Belly detail binding, bind reuses TutorFragmentMyOrdersBinding.find for every lookup and
 * passes the root itself as outerContainer.
 */
package com.elmedor.pigeon.module.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.order.OrderViewIds;
import com.elmedor.pigeon.module.order.ui.OrderDetailListView;
import com.elmedor.pigeon.module.order.ui.OrderPaymentDetailsView;

/**
 * Binds tutor_fragment_order_detail: the order's items and its payment rows in the content
 * container, and the page's loading state.
 */
public final class TutorFragmentOrderDetailBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final View statusBarPaddingView;
    /**
     * When built by bind, this is the same object as rootView.
     */
    @NonNull
    public final View outerContainer;
    @NonNull
    public final ListStateView listState;
    @NonNull
    public final View contentContainer;
    @NonNull
    public final OrderDetailListView orderDetailItemList;
    @NonNull
    public final OrderPaymentDetailsView orderDetailPaymentList;

    public TutorFragmentOrderDetailBinding(@NonNull View rootView, @NonNull View statusBarPaddingView,
            @NonNull View outerContainer, @NonNull ListStateView listState, @NonNull View contentContainer,
            @NonNull OrderDetailListView orderDetailItemList, @NonNull OrderPaymentDetailsView orderDetailPaymentList) {
        this.rootView = rootView;
        this.statusBarPaddingView = statusBarPaddingView;
        this.outerContainer = outerContainer;
        this.listState = listState;
        this.contentContainer = contentContainer;
        this.orderDetailItemList = orderDetailItemList;
        this.orderDetailPaymentList = orderDetailPaymentList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorFragmentOrderDetailBinding bind(@NonNull View rootView) {
        // statusBarPaddingView, listState and contentContainer use the same ids as the Belly
        // detail binding. A missing view throws NullPointerException, and a view of another class
        // throws ClassCastException.
        return new TutorFragmentOrderDetailBinding(rootView,
                TutorFragmentMyOrdersBinding.find(rootView, OrderViewIds.statusBarPaddingView),
                rootView,
                TutorFragmentMyOrdersBinding.find(rootView, OrderViewIds.listState),
                TutorFragmentMyOrdersBinding.find(rootView, OrderViewIds.contentContainer),
                TutorFragmentMyOrdersBinding.find(rootView, OrderViewIds.orderDetailItemList),
                TutorFragmentMyOrdersBinding.find(rootView, OrderViewIds.orderDetailPaymentList));
    }
}
