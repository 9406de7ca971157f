/*
 * Holds a sign-in card: a constraint-layout root with coin and continuation description text
 * views, a missed-status text view, completed and icon image views, and a top background view. All
 * are passed in by the caller; getRoot returns the root for attaching.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LiveSignInBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView coinDesc;
    public final TextView continueDesc;
    public final TextView missedStatusView;
    public final ImageView signInCompletedView;
    public final ImageView signInIconView;
    public final View topBg;

    /**
     * Three text views then two image views: order in the call alone decides which field each
     * fills.
     */
    public LiveSignInBinding(ConstraintLayout rootView, TextView coinDesc, TextView continueDesc, TextView missedStatusView, ImageView signInCompletedView, ImageView signInIconView, View topBg) {
        this.rootView = rootView;
        this.coinDesc = coinDesc;
        this.continueDesc = continueDesc;
        this.missedStatusView = missedStatusView;
        this.signInCompletedView = signInCompletedView;
        this.signInIconView = signInIconView;
        this.topBg = topBg;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
