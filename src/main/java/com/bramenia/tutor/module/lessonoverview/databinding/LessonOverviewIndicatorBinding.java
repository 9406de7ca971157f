/*
 * Holds a ScrollIndicator, a top and a bottom divider View and a TitleNavigation bar, plus the
 * root View that getRoot returns.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.module.lessonoverview.overview.ui.ScrollIndicator;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewIndicatorBinding implements ViewBinding {
    public final View bottomDivider;
    public final ScrollIndicator scrollIndicator;
    public final TitleNavigation titleNavigation;
    public final View topDivider;

    public final View rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The two dividers are separate arguments, with topDivider before bottomDivider. Swapping them
     * would make code that shows or hides one divider act on the other.
     */
    public LessonOverviewIndicatorBinding(View rootView, ScrollIndicator scrollIndicator, View topDivider, View bottomDivider, TitleNavigation titleNavigation) {
        this.rootView = rootView;
        this.scrollIndicator = scrollIndicator;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleNavigation = titleNavigation;
    }
}
