/*
 * Collects the views of a quick-pay panel that pairs a discount with a gift: a discount background
 * view, description and prefix text views, a number-change animation view named as a timer, a gift
 * view for the user, and a won-count text view. The caller passes every view in; getRoot returns
 * the root as a plain View.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.liveBoat.ui.NumberChangeAnimationView;
import com.vallenix.tutor.live.module.liveBoat.ui.QuickPayGiftView;

public final class LiveBoatQuickPayGiftDiscountContainerBinding implements ViewBinding {

    public final View rootView;
    public final View boatQuickPayDiscountBg;
    public final TextView boatQuickPayDiscountDesc;
    public final TextView boatQuickPayDiscountPrefix;
    public final NumberChangeAnimationView boatQuickPayTimer;
    public final QuickPayGiftView boatQuickPayUserGiftContainer;
    public final TextView boatQuickPayWonCount;

    /**
     * The discount background is a plain View rather than an image view, so any view type can be
     * passed there; the description and prefix text views must keep that order, since a swap still
     * compiles.
     */
    public LiveBoatQuickPayGiftDiscountContainerBinding(View rootView, View boatQuickPayBg, ImageView boatCoinFg2, View boatQuickPayDiscountBg2, TextView boatQuickPayDiscountDesc2, TextView boatQuickPayDiscountPrefix2, NumberChangeAnimationView boatQuickPayTimer2, QuickPayGiftView boatQuickPayUserGiftContainer2, TextView boatQuickPayWonCount2) {
        this.rootView = rootView;
        this.boatQuickPayDiscountBg = boatQuickPayDiscountBg2;
        this.boatQuickPayDiscountDesc = boatQuickPayDiscountDesc2;
        this.boatQuickPayDiscountPrefix = boatQuickPayDiscountPrefix2;
        this.boatQuickPayTimer = boatQuickPayTimer2;
        this.boatQuickPayUserGiftContainer = boatQuickPayUserGiftContainer2;
        this.boatQuickPayWonCount = boatQuickPayWonCount2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
