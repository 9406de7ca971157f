/*
 * Keeps two pressable tag buttons and a count text, rooted at the FrameLayout that getRoot
 * returns. It stores references passed in without inflating anything.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.module.payment.ui.UserCommentTagStatContainer;

public final class UserCommentTagBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final PressableTextView firstTagButton;

    @NonNull
    public final PressableTextView secondTagButton;

    @NonNull
    public final TextView countText;

    /**
     * statContainer and secondCountText are accepted but not stored. countText is the last
     * argument, not secondCountText, so keep the argument order when building this binding.
     */
    public UserCommentTagBinding(@NonNull FrameLayout rootView,
                                  @NonNull PressableTextView firstTagButton,
                                  @NonNull PressableTextView secondTagButton,
                                  @NonNull UserCommentTagStatContainer statContainer,
                                  @NonNull TextView secondCountText,
                                  @NonNull TextView countText) {
        this.rootView = rootView;
        this.firstTagButton = firstTagButton;
        this.secondTagButton = secondTagButton;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
