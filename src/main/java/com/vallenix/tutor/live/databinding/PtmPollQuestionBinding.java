package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.PtmPollQuestionView;

public final class PtmPollQuestionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PtmPollQuestionView actionContainer;

    /**
     * Of the six arguments, the fields come from the 1st (root) and the 2nd (actionContainer).
     * getRoot returns the ConstraintLayout.
     */
    public PtmPollQuestionBinding(ConstraintLayout constraintLayout, PtmPollQuestionView ptmPollQuestionView, View view, TextView textView, ImageView imageView, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.actionContainer = ptmPollQuestionView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
