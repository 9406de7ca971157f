/*
 * Holds ten view references for one card layout: four text views, an image, a Lottie animation
 * view, a frame, a pressable frame, a plain view and the root. inflate adds the layout's views
 * directly into the caller's parent, then fills every field by id lookups on that parent, which
 * also serves as the root. Callers read the public fields to set content and listeners; the
 * binding keeps no other state.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bramenia.tutor.module.mycourse.R;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.android.common.widget.pressable.PressableFrameLayout;

/**
 * Holds a card with three text lines, a pressable frame, a Lottie animation and an image.
 */
public final class TutorViewMyStudyPtmEntryBinding implements ViewBinding {
    public final LottieAnimationView liveNowAnimView;
    public final TextView actionBtn;
    public final ImageView image;
    public final PressableFrameLayout pressableFrame;
    public final View rootView;
    public final TextView bookedStatusTv;
    public final TextView descTv;
    public final View pressEffectView;
    public final FrameLayout liveBtn;
    public final TextView titleTv;

    /**
     * Arguments bind by position: root, three texts, pressable frame, animation, then the image as
     * eighth. Reordering the same-typed text views swaps them without a compile error.
     */
    public TutorViewMyStudyPtmEntryBinding(View rootView, TextView actionBtn, TextView bookedStatusTv, TextView descTv, PressableFrameLayout pressableFrame, LottieAnimationView liveNowAnimView, View pressEffectView, ImageView image, FrameLayout liveBtn, TextView titleTv) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.bookedStatusTv = bookedStatusTv;
        this.descTv = descTv;
        this.pressableFrame = pressableFrame;
        this.liveNowAnimView = liveNowAnimView;
        this.pressEffectView = pressEffectView;
        this.image = image;
        this.liveBtn = liveBtn;
        this.titleTv = titleTv;
    }

    @NonNull
    public static TutorViewMyStudyPtmEntryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null, so nothing new needs to be held and parent becomes the root passed below.
        inflater.inflate(R.layout.tutor_view_my_study_ptm_entry, parent);
        // Each lookup searches all of parent, including views it held before this call, and an id
        // with no view under parent leaves its field null; the calls run in the constructor's
        // parameter order, from actionBtn through titleTv.
        return new TutorViewMyStudyPtmEntryBinding(parent, parent.findViewById(R.id.actionBtn), parent.findViewById(R.id.bookedStatusTv),
                parent.findViewById(R.id.descTv), parent.findViewById(R.id.pressableFrame), parent.findViewById(R.id.liveNowAnimView),
                parent.findViewById(R.id.pressEffectView), parent.findViewById(R.id.image), parent.findViewById(R.id.liveBtn),
                parent.findViewById(R.id.titleTv));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
