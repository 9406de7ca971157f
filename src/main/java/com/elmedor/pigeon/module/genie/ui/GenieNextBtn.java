/*
 * A FrameLayout that inflates its own layout and binds a Lottie loading view and a message text
 * into a LottieTextBinding, failing fast with a NullPointerException that names the first missing
 * child id. The shorter constructors chain down to the three-argument one with null attributes and
 * default style 0.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.pigeon.module.genie.GenieLayoutIds;
import com.elmedor.pigeon.module.genie.GenieViewIds;
import com.elmedor.pigeon.module.genie.databinding.LottieTextBinding;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GenieNextBtn extends FrameLayout {
    @NotNull
    public final LottieTextBinding binding;
    /**
     * The constructor leaves this null.
     */
    @Nullable
    public Animator animator = null;
    @JvmOverloads
    public GenieNextBtn(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(GenieLayoutIds.pigeon_genie_next_btn, this);
        // id is reassigned before each lookup so the throw below can report the missing view's
        // resource name.
        int id = GenieViewIds.loadingView;
        LottieAnimationView find_loadingView = (LottieAnimationView) ViewBindings.findChildViewById(this, id);
        if (find_loadingView != null) {
            id = GenieViewIds.messageView;
            TextView find_messageView = (TextView) ViewBindings.findChildViewById(this, id);
            if (find_messageView != null) {
                binding = new LottieTextBinding(this, find_loadingView, find_messageView);
                return;
            }
        }
        // Reached when loadingView or messageView is absent; a view that is present but has the
        // wrong type throws ClassCastException at its cast instead.
        final String name = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @JvmOverloads
    public GenieNextBtn(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public GenieNextBtn(@NotNull Context context) {
        this(context, null);
    }

}
