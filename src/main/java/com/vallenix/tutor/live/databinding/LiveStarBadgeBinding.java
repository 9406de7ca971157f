package com.vallenix.tutor.live.databinding;

import androidx.viewbinding.ViewBindings;
import com.vallenix.tutor.live.R;
import com.vallenix.tutor.live.ViewIds;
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
    public View iconLayout;
    public View lockMask;
    public View lockClickArea;
    public View progressBar;

    public LiveStarBadgeBinding(View rootView, View badgeBg, TextView badgeDesc, ImageView badgeIcon, ConstraintLayout starDialogContainer, TextView moreThan3StarDesc, ImageView progressInfoIcon, View progressStrip2, View progressStripFg, Group progressViews, ImageView star) {
        this.rootView = rootView;
        this.badgeBg = badgeBg;
        this.badgeDesc = badgeDesc;
        this.badgeIcon = badgeIcon;
        this.moreThan3StarDesc = moreThan3StarDesc;
        this.progressInfoIcon = progressInfoIcon;
        this.progressStripFg = progressStripFg;
        this.progressViews = progressViews;
        this.star = star;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The views sit in the item view itself (its layout is merged into it), which is also the star
     * container. The accessories panel's badge list also reads the icon layout, the lock mask with its
     * click area and the progress bar of a badge still to be earned.
     */
    public static LiveStarBadgeBinding bind(View rootView) {
        View[] v = find(rootView, R.id.badgeBg, ViewIds.badgeDescView, ViewIds.badgeIconView, ViewIds.moreThan3StarDescView,
                ViewIds.progressInfoIcon, R.id.progressStrip, ViewIds.progressStripFg, ViewIds.progressViews, ViewIds.starView,
                R.id.iconLayout, R.id.lockMask, R.id.lockClickArea, R.id.progressBar);
        LiveStarBadgeBinding binding = new LiveStarBadgeBinding(rootView, v[0], (TextView) v[1], (ImageView) v[2],
                (ConstraintLayout) rootView, (TextView) v[3], (ImageView) v[4], v[5], v[6], (Group) v[7], (ImageView) v[8]);
        binding.iconLayout = v[9];
        binding.lockMask = v[10];
        binding.lockClickArea = v[11];
        binding.progressBar = v[12];
        return binding;
    }

    /** Finds each view by its id; a missing one is named in the exception. */
    private static View[] find(View rootView, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return views;
    }
}
