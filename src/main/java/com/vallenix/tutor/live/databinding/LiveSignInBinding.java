package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references for the sign-in layout. signInIconView and signInCompletedView are separate
 * ImageViews, and topBg is a plain View.
 */
public final class LiveSignInBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView coinDesc;
    public final TextView continueDesc;
    public final TextView missedStatusView;
    public final ImageView signInCompletedView;
    public final ImageView signInIconView;
    public final View topBg;

    public LiveSignInBinding(ConstraintLayout rootView, TextView coinDesc2, TextView continueDesc2, TextView missedStatusView2, ImageView signInCompletedView2, ImageView signInIconView2, View topBg2) {
        this.rootView = rootView;
        this.coinDesc = coinDesc2;
        this.continueDesc = continueDesc2;
        this.missedStatusView = missedStatusView2;
        this.signInCompletedView = signInCompletedView2;
        this.signInIconView = signInIconView2;
        this.topBg = topBg2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
