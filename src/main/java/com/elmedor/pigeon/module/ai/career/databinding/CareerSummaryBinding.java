/*
 * Holds a summary layout's root, image and three text views, all passed in already inflated.
 */
package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CareerSummaryBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;

    /**
     * Arguments map by position, not name: expandArrow becomes imageView, cardTitleText becomes
     * titleText, navigationOptionsText becomes subtitleText and navigationAlgorithmText becomes
     * actionText.
     */
    public CareerSummaryBinding(ConstraintLayout rootLayout, View bottomSheetContent,
                                ImageView expandArrow, View flowVioletCard,
                                TextView cardTitleText, TextView navigationOptionsText,
                                TextView navigationAlgorithmText) {
        this.rootLayout = rootLayout;
        this.imageView = expandArrow;
        this.titleText = cardTitleText;
        this.subtitleText = navigationOptionsText;
        this.actionText = navigationAlgorithmText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
