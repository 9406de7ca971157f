/*
 * One listener class serves two kinds of click, chosen by the constructor that ran. The first sets
 * type 0 with a coupon item view and its Coupon, and the second sets type 1 with a feedback option
 * view and its PtmFeedbackOption. onClick casts view and data back according to type, performs its
 * own side effect, then passes a value to the optional listener.
 */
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
    /**
     * Held as Object; its real type follows type, so the casts in onClick match what the
     * constructor stored.
     */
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
                itemView.trackCouponEvent("/click/Coupons/CouponCardClick", coupon);
                if (this.listener != null) {
                    this.listener.invoke(coupon);
                }
                return;
            }
            case 1: {
                PtmFeedbackQuestionOptionView optionView = (PtmFeedbackQuestionOptionView)this.view;
                PtmFeedbackOption option = (PtmFeedbackOption)this.data;
                // Marks the picked option's image as selected; the listener then receives
                // option.name() rather than the option itself.
                optionView.getBinding().getOptionImage().setSelected(true);
                if (this.listener != null) {
                    this.listener.invoke(option.name());
                }
                return;
            }
            // Not reached from either constructor, since they set type only to 0 or 1.
            default:
                return;
        }
    }

    public CouponItemClickListener(CouponItemView itemView, Coupon coupon, Function1 listener) {
        this.type = 0;
        this.view = itemView;
        this.data = coupon;
        this.listener = listener;
    }

    public CouponItemClickListener(PtmFeedbackQuestionOptionView optionView, Function1 listener, PtmFeedbackOption option) {
        this.type = 1;
        this.view = optionView;
        this.data = option;
        this.listener = listener;
    }
}
