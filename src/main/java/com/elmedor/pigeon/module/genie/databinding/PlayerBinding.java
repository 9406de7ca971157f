package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elmedor.pigeon.module.genie.ui.GenieBgView;
import com.elmedor.pigeon.module.genie.ui.GenieFirstEnterView;
import com.elmedor.pigeon.module.genie.ui.GenieLoadStateView;
import com.elmedor.pigeon.module.genie.ui.GenieNextBtn;
import com.elmedor.pigeon.module.genie.ui.MarqueeView;
import com.elmedor.pigeon.module.genie.ui.StoryLoadStateView;

/**
 * Holds the views of one layout for direct access. getRoot returns the first ConstraintLayout
 * argument.
 */
public final class PlayerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView arrowIcon;

    public final TextView bottomText;

    public final ImageView cover;

    public final TextView counterText;

    public final View dividerView;

    public final GenieFirstEnterView firstEnterView;

    public final TextView footerText;

    public final Group group;

    public final TextView hintText;

    public final ImageView iconImage;

    public final TextView labelText;

    public final GenieLoadStateView loadStateView;

    public final MarqueeView marqueeView;

    public final GenieNextBtn nextButton;

    public final View overlayView;

    public final ViewPager pager;

    public final View shadowView;

    public final StoryLoadStateView storyLoadStateView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Fields are filled by argument position, and many arguments share a type. imageView2 becomes
     * arrowIcon, imageView3 cover and imageView4 iconImage. Swapping two views of the same type
     * compiles without error and binds the wrong view.
     */
    public PlayerBinding(ConstraintLayout constraintLayout, ImageView imageView,
                          ImageView imageView2, MarqueeView marqueeView, Group group,
                          TextView textView, TextView textView2, GenieBgView genieBgView,
                          GenieFirstEnterView genieFirstEnterView, TextView textView3,
                          GenieLoadStateView genieLoadStateView, View view,
                          GenieNextBtn genieNextBtn, TextView textView4, ImageView imageView3,
                          TextView textView5, TextView textView6, ImageView imageView4, View view2,
                          View view3, View view4, StoryLoadStateView storyLoadStateView,
                          TextView textView7, ViewPager viewPager) {
        this.root = constraintLayout;
        this.arrowIcon = imageView2;
        this.bottomText = textView;
        this.cover = imageView3;
        this.counterText = textView4;
        // The plain View arguments view2, view3 and view4 become dividerView, shadowView and
        // overlayView, in that order.
        this.dividerView = view2;
        this.firstEnterView = genieFirstEnterView;
        this.footerText = textView6;
        this.group = group;
        this.hintText = textView2;
        this.iconImage = imageView4;
        this.labelText = textView5;
        this.loadStateView = genieLoadStateView;
        this.marqueeView = marqueeView;
        this.nextButton = genieNextBtn;
        this.overlayView = view4;
        this.pager = viewPager;
        this.shadowView = view3;
        this.storyLoadStateView = storyLoadStateView;
        this.subtitleText = textView7;
        this.titleText = textView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
