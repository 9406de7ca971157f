/*
 * Finds the orders screen's views under an inflated root by id and keeps them as fields. bind
 * looks up each id through find, which the other bindings in this package also call. When a view
 * is missing, find throws rather than returning a partly filled binding.
 */
package com.elmedor.pigeon.module.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.infra.widget.list.view.RefreshLayout;
import com.elmedor.pigeon.module.order.OrderViewIds;

/**
 * Binds tutor_fragment_my_orders: the pending orders list and the paged list of all orders, each in
 * its own pull-to-refresh layout, under the status bar padding.
 */
public final class TutorFragmentMyOrdersBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final View statusBarPaddingView;
    @NonNull
    public final RefreshLayout pendingOrdersRefreshLayout;
    @NonNull
    public final RecyclerView pendingOrderListView;
    @NonNull
    public final RefreshLayout allOrdersRefreshLayout;
    @NonNull
    public final RecyclerView allOrderListView;

    public TutorFragmentMyOrdersBinding(@NonNull View rootView, @NonNull View statusBarPaddingView,
            @NonNull RefreshLayout pendingOrdersRefreshLayout, @NonNull RecyclerView pendingOrderListView,
            @NonNull RefreshLayout allOrdersRefreshLayout, @NonNull RecyclerView allOrderListView) {
        this.rootView = rootView;
        this.statusBarPaddingView = statusBarPaddingView;
        this.pendingOrdersRefreshLayout = pendingOrdersRefreshLayout;
        this.pendingOrderListView = pendingOrderListView;
        this.allOrdersRefreshLayout = allOrdersRefreshLayout;
        this.allOrderListView = allOrderListView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The lookups run in constructor-argument order, so the first missing id is the one reported.
     */
    @NonNull
    public static TutorFragmentMyOrdersBinding bind(@NonNull View rootView) {
        return new TutorFragmentMyOrdersBinding(rootView,
                find(rootView, OrderViewIds.statusBarPaddingView),
                find(rootView, OrderViewIds.pendingOrdersRefreshLayout),
                find(rootView, OrderViewIds.pendingOrderListView),
                find(rootView, OrderViewIds.allOrdersRefreshLayout),
                find(rootView, OrderViewIds.allOrderListView));
    }

    /**
     * Generic over the view type, so callers get the field's class without writing a cast. Because
     * T comes from the call site, a view of the wrong class fails there. The method is
     * package-private and shared with the other bindings here.
     */
    static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the id's full name in the form package:id/name, so the message
            // points at the missing view. An id that is not a resource makes it throw
            // Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
