/*
 * A ConstraintLayout that inflates its own layout, binds a hint text, a progress image and a retry
 * button into an IconTextBinding, and routes clicks on binding.descText to a replaceable retry
 * callback. A missing child makes the constructor throw a NullPointerException naming its id, and
 * the shorter constructors chain down to the three-argument one.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.module.genie.GenieLayoutIds;
import com.elmedor.pigeon.module.genie.GenieViewIds;
import com.elmedor.pigeon.module.genie.databinding.IconTextBinding;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoryLoadStateView extends ConstraintLayout {
    /**
     * Holds 0, the same style value the two-argument constructor passes as a literal.
     */
    public static final int defaultStyle = 0;
    @NotNull
    public final IconTextBinding binding;
    @Nullable
    public Animator animator = null;
    /**
     * Read on each click, so it may be set after construction; null makes the click do nothing.
     */
    @Nullable
    public Function0<Unit> retryListener;
    @JvmOverloads
    public StoryLoadStateView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(GenieLayoutIds.pigeon_genie_story_load_state, this);
        // id follows each lookup so the throw below can name the first missing child.
        int id = GenieViewIds.hintView;
        TextView find_hintView = (TextView) ViewBindings.findChildViewById(this, id);
        if (find_hintView != null) {
            id = GenieViewIds.progressView;
            ImageView find_iconImage = (ImageView) ViewBindings.findChildViewById(this, id);
            if (find_iconImage != null) {
                id = GenieViewIds.retryBtn;
                TextView find_retryButton = (TextView) ViewBindings.findChildViewById(this, id);
                if (find_retryButton != null) {
                    binding = new IconTextBinding(this, find_hintView, find_iconImage, find_retryButton);
                    // The listener goes on binding.descText, a field of the binding built just
                    // above from the three views found.
                    binding.descText.setOnClickListener(v -> {
                        if (retryListener != null) {
                            retryListener.invoke();
                        }
                    });
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(getResources().getResourceName(id)));
    }

    @JvmOverloads
    public StoryLoadStateView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public StoryLoadStateView(@NotNull Context context) {
        this(context, null);
    }

    @Nullable
    public final Function0<Unit> getRetryListener() {
        return retryListener;
    }

    public final void setRetryListener(@Nullable Function0<Unit> listener) {
        retryListener = listener;
    }

}
