/*
 * Holds direct references to a card layout's views so callers can reach them without lookups. The
 * constructor receives views that are already inflated, and getRoot returns the view passed first.
 */
package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CareerCardBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final TextView titleText;
    public final View sectionView;
    public final FrameLayout frameContainer;
    public final ImageView iconView;
    public final TextView labelText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    /**
     * Fields are filled by argument position, not by name. The labelText argument goes to
     * titleText, cardTitleText to labelText, bottomSheetContent to sectionView, rootLayout to
     * frameContainer and expandArrow to iconView. prevButton and nextButton become leftIcon and
     * rightIcon.
     */
    public CareerCardBinding(View rootView, TextView labelText, LinearLayout frameLayout,
                             View bottomSheetContent, FrameLayout rootLayout, View flowVioletCard,
                             ImageView expandArrow, TextView cardTitleText,
                             ImageView prevButton, ImageView nextButton) {
        this.rootView = rootView;
        this.titleText = labelText;
        this.sectionView = bottomSheetContent;
        this.frameContainer = rootLayout;
        this.iconView = expandArrow;
        this.labelText = cardTitleText;
        this.leftIcon = prevButton;
        this.rightIcon = nextButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
