/*
 * Holds the enrollment part of a quick-pay panel: the enroll button, original price and sale price
 * text views, passed in by the caller; getRoot returns the root as a plain View.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LiveBoatQuickPayEnrollInfoContainerBinding implements ViewBinding {

    public final View rootView;
    public final TextView boatQuickPayEnrollBtn;
    public final TextView boatQuickPayOriginPrice;
    public final TextView boatQuickPaySalePrice;

    /**
     * The three kept text views share a type, so every call site must keep the order enroll
     * button, original price, sale price.
     */
    public LiveBoatQuickPayEnrollInfoContainerBinding(View rootView, TextView boatQuickPayEnrollBtn, FrameLayout boatQuickPayEnrollBtnContainer, TextView boatQuickPayOriginPrice, TextView boatQuickPaySalePrice) {
        this.rootView = rootView;
        this.boatQuickPayEnrollBtn = boatQuickPayEnrollBtn;
        this.boatQuickPayOriginPrice = boatQuickPayOriginPrice;
        this.boatQuickPaySalePrice = boatQuickPaySalePrice;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
