/*
 * Holds the views of a coupon list screen, including a nested binding for its search bar, and
 * exposes the LinearLayout passed in as rootView as the root.
 */
package com.bramenia.tutor.module.coupon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.RefreshLayout;

public final class CouponListBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * This is a binding object, not a View. Reach the bar's views through its fields and the bar
     * itself through couponSearch.getRoot().
     */
    public final CouponSearchBarBinding couponSearch;

    public final TextView hintText;

    public final RecyclerView list;

    public final RefreshLayout refreshLayout;

    public final View divider;

    public final TitleNavigation titleBar;

    public CouponListBinding(
        @NonNull LinearLayout rootView,
        @NonNull CouponSearchBarBinding couponSearch,
        @NonNull TextView hintText,
        @NonNull RecyclerView list,
        @NonNull RefreshLayout refreshLayout,
        @NonNull View divider,
        @NonNull TitleNavigation titleBar,
        @NonNull FrameLayout root
    ) {
        this.rootView = rootView;
        this.couponSearch = couponSearch;
        this.hintText = hintText;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
        this.titleBar = titleBar;
    }

    /**
     * Returns the LinearLayout stored as rootView, typed as View per ViewBinding, rather than the
     * list or refresh layout inside it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
