package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Root is a ConstraintLayout. The animation is a LottieAnimationView, and the years, title and
 * description are separate TextViews.
 */
public final class LiveScholarBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView desc;
    public final LottieAnimationView scholarAnimView;
    public final TextView scholarYearsView;
    public final TextView titleView;

    public LiveScholarBinding(ConstraintLayout rootView, TextView desc2, LottieAnimationView scholarAnimView2, TextView scholarYearsView2, TextView titleView2) {
        this.rootView = rootView;
        this.desc = desc2;
        this.scholarAnimView = scholarAnimView2;
        this.scholarYearsView = scholarYearsView2;
        this.titleView = titleView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
