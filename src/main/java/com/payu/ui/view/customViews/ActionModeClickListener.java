/*
 * Single click listener whose mode picks one of three actions on an untyped target and argument,
 * each cast to the type that branch needs. Mode 0 dismisses a bottom sheet and then forwards the
 * click to the builder's terms listener. Mode 1 hands a home lesson item's list item to a
 * callback. Any other mode runs the order-confirm pay flow, which logs the click and then checks
 * order expiry, network and coupon expiry in that order. Payment is submitted only when all three
 * checks pass.
 */
package com.payu.ui.view.customViews;

import com.elmedor.pigeon.infra.frog.FrogManager;
import android.view.View;

import com.payu.otpparser.EventLogger;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;
import com.elmedor.android.common.helper.NetworkHelper;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.pigeon.model.common.lesson.CourseType;
import com.elmedor.pigeon.module.coupon.model.Coupon;
import com.elmedor.pigeon.module.home.model.BCLessonHomeItem;
import com.elmedor.pigeon.module.home.ui.HomeBCLessonItemView;
import com.elmedor.pigeon.module.payment.OpenOrderFragment;
import com.elmedor.pigeon.module.payment.PaymentStrings2;
import com.elmedor.pigeon.module.payment.model.OpenOrderState;

import kotlin.jvm.functions.Function1;

public final class ActionModeClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; target and arg must match the types the chosen branch casts to, or
     * onClick throws ClassCastException.
     */
    public final int mode;
    public final Object target;
    public final Object arg;

    public ActionModeClickListener(Object target, Object arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object arg = this.arg;
        Object target = this.target;
        switch (mode) {
            case 0:
                RoundedCornerBottomSheet roundedCornerBottomSheet = (RoundedCornerBottomSheet) target;
                OtmSheet.Builder builder = (OtmSheet.Builder) arg;
                // The sheet is dismissed first, even when no terms listener is set.
                roundedCornerBottomSheet.dismiss();
                View.OnClickListener onClickListener = builder.termsListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 1:
                Function1 function1 = (Function1) target;
                BCLessonHomeItem item = (BCLessonHomeItem) arg;
                int defaultValue = HomeBCLessonItemView.defaultValue;
                if (function1 != null) {
                    function1.invoke(item.getLessonListItem());
                    return;
                }
                return;
            default:
                OpenOrderFragment openOrderFragment = (OpenOrderFragment) target;
                OpenOrderState openOrderState = (OpenOrderState) arg;
                OpenOrderFragment.OpenOrderFragmentCompanion openOrderFragmentCompanion = OpenOrderFragment.companion;
                // The pay click is logged and flushed before any check, so it is recorded even
                // when the order then proves expired or the network is down.
                openOrderFragment.getLogHelper().frogLogger.log("/click/OrderConfirm/Pay");
                FrogManager.flush();
                CourseType courseType = openOrderState.getCourseType();
                if (courseType == CourseType.LONG_TERM) {
                    EventLogger.logEvent("longterm_pay_click", null, 2);
                } else if (courseType == CourseType.BRIDGE) {
                    EventLogger.logEvent("bridge_pay_click", null, 2);
                }
                boolean canPay = false;
                // Strict comparison: an order whose expire time equals now still counts as valid,
                // e.g. expireTime 1000 with now 1000 passes.
                if (openOrderState.getExpireTime() < TimeUtils.now()) {
                    openOrderFragment.onOrderExpired();
                } else if (!NetworkHelper.isNetworkAvailable()) {
                    ToastUtils.showMessageRes(PaymentStrings2.tutor_api_net_error);
                } else {
                    Coupon coupon = openOrderState.coupon;
                    // Coupon expiry uses <=, unlike the order check, so a coupon expiring exactly
                    // now (1000 <= 1000) is rejected. The coupon is then dropped and the order
                    // refreshed instead of paying.
                    if (coupon != null && coupon.getExpiredTime() <= TimeUtils.now()) {
                        ToastUtils.showMessageRes(PaymentStrings2.tutor_invalid_coupon);
                        openOrderState.coupon = null;
                        openOrderFragment.refreshOrder();
                    } else {
                        canPay = true;
                    }
                }
                if (canPay) {
                    openOrderFragment.getOrderViewModel().submitPayment();
                    return;
                }
                return;
        }
    }
}
