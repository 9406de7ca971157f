package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references for the star badge layout. progressViews is a ConstraintLayout Group, which
 * sets the visibility of every view it references.
 */
public final class LiveStarBadgeBinding implements ViewBinding {

    public final View rootView;
    public final View badgeBg;
    public final TextView badgeDesc;
    public final ImageView badgeIcon;
    public final TextView moreThan3StarDesc;
    public final ImageView progressInfoIcon;
    public final View progressStripFg;
    /**
     * Setting visibility on a single progress view can be overridden by this Group, so toggle the
     * Group instead.
     */
    public final Group progressViews;
    public final ImageView star;

    public LiveStarBadgeBinding(View rootView, View badgeBg2, TextView badgeDesc2, ImageView badgeIcon2, ConstraintLayout starDialogContainer, TextView moreThan3StarDesc2, ImageView progressInfoIcon2, View progressStrip2, View progressStripFg2, Group progressViews2, ImageView star2) {
        this.rootView = rootView;
        this.badgeBg = badgeBg2;
        this.badgeDesc = badgeDesc2;
        this.badgeIcon = badgeIcon2;
        this.moreThan3StarDesc = moreThan3StarDesc2;
        this.progressInfoIcon = progressInfoIcon2;
        this.progressStripFg = progressStripFg2;
        this.progressViews = progressViews2;
        this.star = star2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
