/*
 * Gathers the views of the player screen, rooted at a ConstraintLayout, into final fields. These
 * include a ViewPager, a marquee, a next button, first-enter and load-state custom views, a Group,
 * and many labels, images and plain views. Callers update the screen through these fields without
 * view lookups, and getRoot returns the root.
 */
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

public final class PlayerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView arrowIcon;

    public final TextView bottomText;

    public final ImageView cover;

    public final TextView counterText;

    public final View dividerView;

    public final GenieFirstEnterView firstEnterView;

    public final TextView footerText;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
     * shows or hides several views at once.
     */
    public final Group group;

    public final TextView hintText;

    public final ImageView iconImage;

    public final TextView labelText;

    public final GenieLoadStateView loadStateView;

    public final MarqueeView marqueeView;

    public final GenieNextBtn nextButton;

    public final View overlayView;

    /**
     * This is the androidx ViewPager rather than ViewPager2, so its adapter must be a
     * PagerAdapter.
     */
    public final ViewPager pager;

    public final View shadowView;

    public final StoryLoadStateView storyLoadStateView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Twenty-four positional arguments arrive in an order unlike the field order, and many share a
     * type (TextView, ImageView, View), so a misplaced argument compiles silently. For example,
     * titleText is tenth, while counterText, labelText and footerText sit fourteenth, sixteenth
     * and seventeenth.
     */
    public PlayerBinding(ConstraintLayout root, ImageView imageView,
                          ImageView arrowIcon, MarqueeView marqueeView, Group group,
                          TextView bottomText, TextView hintText, GenieBgView genieBgView,
                          GenieFirstEnterView firstEnterView, TextView titleText,
                          GenieLoadStateView loadStateView, View view,
                          GenieNextBtn nextButton, TextView counterText, ImageView cover,
                          TextView labelText, TextView footerText, ImageView iconImage, View dividerView,
                          View shadowView, View overlayView, StoryLoadStateView storyLoadStateView,
                          TextView subtitleText, ViewPager pager) {
        this.root = root;
        this.arrowIcon = arrowIcon;
        this.bottomText = bottomText;
        this.cover = cover;
        this.counterText = counterText;
        this.dividerView = dividerView;
        this.firstEnterView = firstEnterView;
        this.footerText = footerText;
        this.group = group;
        this.hintText = hintText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.loadStateView = loadStateView;
        this.marqueeView = marqueeView;
        this.nextButton = nextButton;
        this.overlayView = overlayView;
        this.pager = pager;
        this.shadowView = shadowView;
        this.storyLoadStateView = storyLoadStateView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
