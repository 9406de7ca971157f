/*
 * Finds and holds the views of a correct-answer row under a ConstraintLayout root: the avatar
 * frame and circular avatar, a badge, the count, nickname and ordinal texts, and a progress bar.
 * bind is the way in from an inflated view. It looks up each child by ID in a fixed order and
 * builds the binding only when all seven are present; otherwise it throws, naming the first
 * missing ID.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.ui.CircleImageView;

public final class CorrectAnswerBinding implements ViewBinding {
    public final ImageView correctAvatarFrame;
    public final CircleImageView correctAvatarView;
    public final ImageView correctBadgeView;
    public final TextView correctCountView;
    public final TextView correctNickNameView;
    public final TextView correctOrdinalView;
    public final ProgressBar correctProgressBar;
    public final ConstraintLayout rootView;

    public CorrectAnswerBinding(ConstraintLayout rootView, ImageView correctAvatarFrame, CircleImageView correctAvatarView, ImageView correctBadgeView, TextView correctCountView, TextView correctNickNameView, TextView correctOrdinalView, ProgressBar correctProgressBar) {
        this.rootView = rootView;
        this.correctAvatarFrame = correctAvatarFrame;
        this.correctAvatarView = correctAvatarView;
        this.correctBadgeView = correctBadgeView;
        this.correctCountView = correctCountView;
        this.correctNickNameView = correctNickNameView;
        this.correctOrdinalView = correctOrdinalView;
        this.correctProgressBar = correctProgressBar;
    }

    /**
     * The view passed in must be a ConstraintLayout. Each child is searched for beneath it, and a
     * null result ends the chain, so lookups after the first missing view never run.
     */
    public static CorrectAnswerBinding bind(View view) {
        // i always holds the ID being looked up, so when the chain falls through it still names
        // the missing view. For example, if the badge view is absent, i equals
        // ViewIds.correctBadgeView at the throw.
        int i = ViewIds.correctAvatarFrame;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.correctAvatarView;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
            if (circleImageView != null) {
                i = ViewIds.correctBadgeView;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = ViewIds.correctCountView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = ViewIds.correctNickNameView;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = ViewIds.correctOrdinalView;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = ViewIds.correctProgressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                if (progressBar != null) {
                                    // The cast to ConstraintLayout happens only after all seven
                                    // lookups succeed. A root of another type therefore raises
                                    // ClassCastException here instead of the missing-view error.
                                    return new CorrectAnswerBinding((ConstraintLayout) view, imageView, circleImageView, imageView2, textView, textView2, textView3, progressBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
