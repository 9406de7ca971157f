/*
 * Gathers the views of a quick-pay discount panel: a background image, description, prefix and
 * won-count text views, and the number-change animation view named timer1. Callers build it with
 * every view already found; the constructor keeps these five and the root, and getRoot returns the
 * root, typed as a plain View so any container type fits.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.liveBoat.ui.HackCharsRainView;
import com.vallenix.tutor.live.module.liveBoat.ui.NumberChangeAnimationView;

public final class LiveBoatQuickPayDiscountContainerBinding implements ViewBinding {

    public final View rootView;
    public final ImageView boatDiscountBg;
    public final TextView boatQuickPayDesc;
    public final TextView boatQuickPayPrefix;
    public final NumberChangeAnimationView boatQuickPayTimer1;
    public final TextView boatQuickPayWonCount;

    public LiveBoatQuickPayDiscountContainerBinding(View rootView, ImageView boatCoinFg2, ImageView boatDiscountBg2, TextView boatQuickPayDesc2, TextView boatQuickPayPrefix2, NumberChangeAnimationView boatQuickPayTimer12, HackCharsRainView boatQuickPayWinLottery2, TextView boatQuickPayWonCount2) {
        this.rootView = rootView;
        this.boatDiscountBg = boatDiscountBg2;
        this.boatQuickPayDesc = boatQuickPayDesc2;
        this.boatQuickPayPrefix = boatQuickPayPrefix2;
        this.boatQuickPayTimer1 = boatQuickPayTimer12;
        this.boatQuickPayWonCount = boatQuickPayWonCount2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
