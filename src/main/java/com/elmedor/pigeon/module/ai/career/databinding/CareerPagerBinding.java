/*
 * Holds a pager screen's root, empty view, title and subtitle texts, ViewPager and bottom divider
 * for callers that already inflated the layout.
 */
package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class CareerPagerBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootLayout;
    public final View emptyView;
    public final TextView titleText;
    public final ViewPager pager;
    public final TextView subtitleText;
    public final View bottomDivider;

    /**
     * Of the eleven arguments, six are kept in fields. The three oval views and the two indicator
     * TextViews are not held.
     */
    public CareerPagerBinding(FrameLayout rootLayout, View emptyView,
                              TextView titleText, View topOvalVioletLeft,
                              View topOvalGradientTop, View bottomLeftVioletOval,
                              ViewPager pager, TextView subtitleText,
                              View bottomDivider, TextView viewPagerLeftIndicator,
                              TextView viewPagerRightIndicator) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.titleText = titleText;
        this.pager = pager;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
