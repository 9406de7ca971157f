/*
 * Holds one CouponItemView row and binds a Coupon to it, reading the selection mode and selected
 * coupon id from the fragment on every bind.
 */
package com.elmedor.pigeon.module.coupon;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.coupon.model.Coupon;
import com.elmedor.pigeon.module.coupon.ui.CouponItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 列表项
 */
public final class CouponViewHolder extends ListViewHolder<Coupon> {

    public final View view;
    public final CouponListFragment fragment;

    public CouponViewHolder(@NotNull View view, CouponListFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * index is not used; a fresh CouponItemClickHandler is made on each bind so that clicks reach
     * the fragment.
     */
    @Override public void bind(Coupon data, int index) {
        ((CouponItemView)view).bindCoupon(fragment.getForSelection(),data,fragment.getSelectedCouponId(),new CouponItemClickHandler(fragment));
    }

    /**
     * payloads are ignored and the row is fully rebound, the same as in bind.
     */
    @Override public void bindWithPayloads(Coupon data, int index, @NotNull List payloads) {
        ((CouponItemView)view).bindCoupon(fragment.getForSelection(),data,fragment.getSelectedCouponId(),new CouponItemClickHandler(fragment));
    }
}
