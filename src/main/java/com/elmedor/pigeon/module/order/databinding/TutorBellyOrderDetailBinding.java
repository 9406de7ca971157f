/*
 * Finds the Belly order detail page's views under the inflated root and keeps them as fields for
 * the page code. bind runs every lookup through TutorFragmentMyOrdersBinding.find, so one missing
 * id aborts the whole binding rather than leaving a field empty. The root itself also serves as
 * outerContainer, so that field needs no lookup.
 */
package com.elmedor.pigeon.module.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.order.OrderViewIds;
import com.elmedor.pigeon.module.order.ui.OrderPaymentDetailsView;

/**
 * Binds tutor_belly_order_detail: the Belly order's name, its original price and its payment rows in
 * the content container, and the page's loading state.
 */
public final class TutorBellyOrderDetailBinding implements ViewBinding {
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
    public final TextView bellyOrderNameView;
    @NonNull
    public final TextView originPriceView;
    @NonNull
    public final OrderPaymentDetailsView paymentDetailsView;

    public TutorBellyOrderDetailBinding(@NonNull View rootView, @NonNull View statusBarPaddingView,
            @NonNull View outerContainer, @NonNull ListStateView listState, @NonNull View contentContainer,
            @NonNull TextView bellyOrderNameView, @NonNull TextView originPriceView,
            @NonNull OrderPaymentDetailsView paymentDetailsView) {
        this.rootView = rootView;
        this.statusBarPaddingView = statusBarPaddingView;
        this.outerContainer = outerContainer;
        this.listState = listState;
        this.contentContainer = contentContainer;
        this.bellyOrderNameView = bellyOrderNameView;
        this.originPriceView = originPriceView;
        this.paymentDetailsView = paymentDetailsView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorBellyOrderDetailBinding bind(@NonNull View rootView) {
        // Each find call takes its view type from the matching constructor parameter. A view of
        // another class therefore makes this line throw ClassCastException, and a missing view
        // throws NullPointerException from find. rootView is passed twice: once as the root and
        // once as outerContainer.
        return new TutorBellyOrderDetailBinding(rootView,
                TutorFragmentMyOrdersBinding.find(rootView, OrderViewIds.statusBarPaddingView),
                rootView,
                TutorFragmentMyOrdersBinding.find(rootView, OrderViewIds.listState),
                TutorFragmentMyOrdersBinding.find(rootView, OrderViewIds.contentContainer),
                TutorFragmentMyOrdersBinding.find(rootView, OrderViewIds.bellyOrderNameView),
                TutorFragmentMyOrdersBinding.find(rootView, OrderViewIds.originPriceView),
                TutorFragmentMyOrdersBinding.find(rootView, OrderViewIds.paymentDetailsView));
    }
}
