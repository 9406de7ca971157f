/*
 * Gathers the views of a quick-pay panel showing both a discount and a coupon figure: a
 * constraint-layout content container, two number-change animation views for the two numbers, and
 * a won-count text view. The caller supplies every view up front, and getRoot returns the root as
 * a plain View.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.liveBoat.ui.HackCharsRainView;
import com.vallenix.tutor.live.module.liveBoat.ui.NumberChangeAnimationView;

public final class LiveBoatQuickPayDiscountCouponContainerBinding implements ViewBinding {

    public final View rootView;
    public final ConstraintLayout boatQuickPayContentContainer;
    public final NumberChangeAnimationView boatQuickPayCouponNumber;
    public final NumberChangeAnimationView boatQuickPayDiscountNumber;
    public final TextView boatQuickPayWonCount;

    /**
     * The coupon number is the seventh argument and the discount number the twelfth; both have the
     * same type, so swapping them compiles but shows each figure in the other's view.
     */
    public LiveBoatQuickPayDiscountCouponContainerBinding(View rootView, ImageView boatCoinFg2, ConstraintLayout boatQuickPayContentContainer2, View boatQuickPayCouponBg2, TextView boatQuickPayCouponDesc2, TextView boatQuickPayCouponPrefix2, NumberChangeAnimationView boatQuickPayCouponNumber2, View boatQuickPayDiscountBg2, TextView boatQuickPayDiscountCouponDesc2, TextView boatQuickPayDiscountDesc2, TextView boatQuickPayDiscountPrefix2, NumberChangeAnimationView boatQuickPayDiscountNumber2, HackCharsRainView boatQuickPayWinLottery2, TextView boatQuickPayTextPlus2, TextView boatQuickPayWonCount2) {
        this.rootView = rootView;
        this.boatQuickPayContentContainer = boatQuickPayContentContainer2;
        this.boatQuickPayCouponNumber = boatQuickPayCouponNumber2;
        this.boatQuickPayDiscountNumber = boatQuickPayDiscountNumber2;
        this.boatQuickPayWonCount = boatQuickPayWonCount2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
