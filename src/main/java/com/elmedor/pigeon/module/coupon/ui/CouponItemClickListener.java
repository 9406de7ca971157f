package com.elmedor.pigeon.module.coupon.ui;

import android.view.View;

import com.elmedor.pigeon.module.coupon.model.Coupon;
import com.elmedor.pigeon.module.live.outroom.data.PtmFeedbackOption;
import com.elmedor.pigeon.module.live.outroom.ui.PtmFeedbackQuestionOptionView;

import kotlin.jvm.functions.Function1;

/**
 * Click listener shared by two unrelated views. type decides how view, data and listener are cast.
 */
public final class CouponItemClickListener implements View.OnClickListener {
    // 0: coupon item click, 1: feedback option click
    public final int type;
    public final Object view;
    public final Object data;
    public final Function1 listener;

    /**
     * Listener is optional in both branches. A null listener still runs tracking or selection.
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
            default: {
                PtmFeedbackQuestionOptionView ptmFeedbackQuestionOptionView = (PtmFeedbackQuestionOptionView)this.view;
                Function1 function12 = this.listener;
                PtmFeedbackOption option = (PtmFeedbackOption)this.data;
                // The option is marked selected before the listener sees its value.
                ptmFeedbackQuestionOptionView.binding.optionLayout.setSelected(true);
                if (function12 != null) {
                    function12.invoke(option.getValue());
                }
                return;
            }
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
        this.listener = function1;
        this.data = option;
    }
}
