package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

/**
 * This PressableTextView is the live ui widget one, not the common widget class used by
 * PressableMessageBinding.
 */
public final class SignInPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeBtn;
    public final FrameLayout mainContentContainer;
    public final PressableTextView signInBtn;
    public final RecyclerView signInItemRecyclerView;
    public final TextView signInTitleView;

    /**
     * Besides the root, the fields come from the 4th, 6th, 7th and 8th arguments:
     * mainContentContainer, signInBtn, signInItemRecyclerView and signInTitleView.
     */
    public SignInPanelBinding(ConstraintLayout constraintLayout, ImageView imageView, View view, FrameLayout frameLayout, View view2, PressableTextView pressableTextView, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.closeBtn = imageView;
        this.mainContentContainer = frameLayout;
        this.signInBtn = pressableTextView;
        this.signInItemRecyclerView = recyclerView;
        this.signInTitleView = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
