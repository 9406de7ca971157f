/*
 * Collects the views of a quick-pay panel with a discount figure, a coupon figure and a gift: a
 * constraint-layout content container, two number-change animation views, a gift container view
 * and a won-count text view. Every view comes from the caller; getRoot returns the root as a plain
 * View.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.liveBoat.ui.NumberChangeAnimationView;
import com.vallenix.tutor.live.module.liveBoat.ui.QuickPayGiftView;

public final class LiveBoatQuickPayGiftDiscountCouponContainerBinding implements ViewBinding {

    public final View rootView;
    public final ConstraintLayout boatQuickPayContentContainer;
    public final NumberChangeAnimationView boatQuickPayCouponNumber;
    public final NumberChangeAnimationView boatQuickPayDiscountNumber;
    public final QuickPayGiftView boatQuickPayGiftContainer;
    public final TextView boatQuickPayWonCount;

    /**
     * The coupon number is the eighth argument and the discount number the twelfth; they share a
     * type, so a swap compiles yet puts each value in the other's view. The won-count text view
     * comes last, right after the plus text view of the same type.
     */
    public LiveBoatQuickPayGiftDiscountCouponContainerBinding(View rootView, View boatQuickPayBg, ImageView boatCoinFg2, ConstraintLayout boatQuickPayContentContainer2, View boatQuickPayCouponBg2, TextView boatQuickPayCouponDesc2, TextView boatQuickPayCouponPrefix2, NumberChangeAnimationView boatQuickPayCouponNumber2, View boatQuickPayDiscountBg2, TextView boatQuickPayDiscountDesc2, TextView boatQuickPayDiscountPrefix2, NumberChangeAnimationView boatQuickPayDiscountNumber2, QuickPayGiftView boatQuickPayGiftContainer2, TextView boatQuickPayTextPlus2, TextView boatQuickPayWonCount2) {
        this.rootView = rootView;
        this.boatQuickPayContentContainer = boatQuickPayContentContainer2;
        this.boatQuickPayCouponNumber = boatQuickPayCouponNumber2;
        this.boatQuickPayDiscountNumber = boatQuickPayDiscountNumber2;
        this.boatQuickPayGiftContainer = boatQuickPayGiftContainer2;
        this.boatQuickPayWonCount = boatQuickPayWonCount2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
