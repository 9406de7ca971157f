package com.elmedor.pigeon.module.coupon.ui;

import android.view.View;

import com.elmedor.pigeon.module.coupon.model.Coupon;
import com.elmedor.pigeon.module.live.outroom.data.PtmFeedbackOption;
import com.elmedor.pigeon.module.live.outroom.ui.PtmFeedbackQuestionOptionView;

import kotlin.jvm.functions.Function1;

/**
 * Click listener of a coupon card (type 0) and of an answer of the PTM feedback dialog (type 1).
 */
public final class CouponItemClickListener implements View.OnClickListener {
    // 0: coupon item click, 1: PTM feedback answer click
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
            case 1: {
                PtmFeedbackQuestionOptionView optionView = (PtmFeedbackQuestionOptionView)this.view;
                PtmFeedbackOption option = (PtmFeedbackOption)this.data;
                optionView.getBinding().getOptionImage().setSelected(true);
                if (this.listener != null) {
                    this.listener.invoke(option.name());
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

    public CouponItemClickListener(PtmFeedbackQuestionOptionView optionView, Function1 function1, PtmFeedbackOption option) {
        this.type = 1;
        this.view = optionView;
        this.data = option;
        this.listener = function1;
    }
}
