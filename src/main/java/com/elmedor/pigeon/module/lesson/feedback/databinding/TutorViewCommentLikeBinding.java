/*
 * Holds the like view's root LinearLayout, its thumb icon and the FlipableNumberView for the like
 * count. The constructor stores them and getRoot returns the root.
 */
package com.elmedor.pigeon.module.lesson.feedback.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.text.FlipableNumberView;

/** Binding for tutor_view_comment_like. */
public final class TutorViewCommentLikeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FlipableNumberView likeCountView;
    @NonNull
    public final ImageView thumbView;

    /**
     * likeCountView comes before thumbView; their types differ, so passing them in the wrong order
     * would not compile.
     */
    public TutorViewCommentLikeBinding(@NonNull LinearLayout rootView, @NonNull FlipableNumberView likeCountView,
            @NonNull ImageView thumbView) {
        this.rootView = rootView;
        this.likeCountView = likeCountView;
        this.thumbView = thumbView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
