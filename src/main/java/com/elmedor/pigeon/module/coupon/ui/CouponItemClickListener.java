package com.elmedor.pigeon.module.coupon.ui;

import android.view.View;

import com.elmedor.pigeon.module.coupon.model.Coupon;

import kotlin.jvm.functions.Function1;

/**
 * Click listener of a coupon card. (Its other use, the live module's feedback option view, is not
 * in this tree.)
 */
public final class CouponItemClickListener implements View.OnClickListener {
    // 0: coupon item click
    public final int type;
    public final Object view;
    public final Object data;
    public final Function1 listener;

    /**
     * Listener is optional. A null listener still runs tracking.
     */
    @Override
    public final void onClick(View clickedView) {
        switch (type) {
            case 0: {
                CouponItemView itemView = (CouponItemView)this.view;
                Coupon coupon = (Coupon)this.data;
                Function1 function1 = this.listener;
                // Tracked before the listener runs, so the event is logged even if the listener
                // throws.
                itemView.trackCouponEvent("/click/Coupons/CouponCardClick", coupon);
                if (function1 != null) {
                    function1.invoke(coupon);
                }
                return;
            }
            default:
                return;
        }
    }

    public CouponItemClickListener(CouponItemView itemView, Coupon coupon, Function1 function1) {
        this.type = 0;
        this.view = itemView;
        this.data = coupon;
        this.listener = function1;
    }
}
