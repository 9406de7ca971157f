/*
 * Holds the views of a sign-in panel under a ConstraintLayout root: a close button, a main content
 * FrameLayout, a title, a RecyclerView of sign-in items and a pressable sign-in button.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class SignInPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeBtn;
    public final FrameLayout mainContentContainer;
    public final PressableTextView signInBtn;
    public final RecyclerView signInItemRecyclerView;
    public final TextView signInTitleView;

    /**
     * The third and fifth arguments, both plain Views, are not stored. The other six fill fields
     * in the order given.
     */
    public SignInPanelBinding(ConstraintLayout rootView, ImageView closeBtn, View view, FrameLayout mainContentContainer, View view2, PressableTextView signInBtn, RecyclerView signInItemRecyclerView, TextView signInTitleView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.mainContentContainer = mainContentContainer;
        this.signInBtn = signInBtn;
        this.signInItemRecyclerView = signInItemRecyclerView;
        this.signInTitleView = signInTitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
