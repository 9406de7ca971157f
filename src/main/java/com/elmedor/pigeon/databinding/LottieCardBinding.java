/*
 * Holds direct references to seven views of one inflated layout: its root, three image views, two
 * text views and a Lottie animation view. The constructor stores each argument in a final field as
 * given, and getRoot returns that same root to satisfy the ViewBinding contract.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView chevron;

    @NonNull
    public final LottieAnimationView animation;

    public LottieCardBinding(@NonNull View root, @NonNull ImageView icon, @NonNull TextView label, @NonNull ImageView badge, @NonNull TextView count, @NonNull ImageView chevron,
            @NonNull LottieAnimationView animation) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.badge = badge;
        this.count = count;
        this.chevron = chevron;
        this.animation = animation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
