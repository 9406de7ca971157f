/*
 * Holds direct references to the views of a layout whose root is a ConstraintLayout, including a
 * background view, three text views, two image views and a Lottie animation view. The constructor
 * copies its view arguments into final fields, and callers read those fields directly after
 * inflation.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View background;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView message;

    public LottieLayoutBinding(@NonNull ConstraintLayout root, @NonNull View background, @NonNull TextView title, @NonNull ImageView icon, @Nullable View lottieDebugView,
            @NonNull LottieAnimationView animation, @NonNull TextView subtitle, @NonNull ImageView arrow, @NonNull TextView message) {
        this.root = root;
        this.background = background;
        this.title = title;
        this.icon = icon;
        this.animation = animation;
        this.subtitle = subtitle;
        this.arrow = arrow;
        this.message = message;
    }

    /**
     * Returns the ConstraintLayout root typed as View, which is what the ViewBinding signature
     * asks for; callers that need ConstraintLayout methods read the root field instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
