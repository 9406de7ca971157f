/*
 * Abstract ConstraintLayout for a mini live view whose subclasses load a URL, show an overlay,
 * hide controls and set a title. Every constructor ends in the three-argument one, which gives the
 * view MATCH_PARENT margin layout params.
 */
package com.elmedor.android.mediator.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Minimal contract for live mini view.
 */

public abstract class LiveMiniContainer extends ConstraintLayout {
    // region 展示悬浮
    abstract public void showOverlay(int lessonId, int source, @Nullable Function0<Unit> delayMillis);

    // endregion

    // region 移除悬浮
    abstract public void hideControls();
    // endregion

    abstract public void setTitle(@NotNull String title);

    abstract public void loadUrl(@NotNull String sourceUrl);

    /** 默认参数构造，defaults 标记哪些参数取默认值。 */
    public LiveMiniContainer(Context context, AttributeSet attrs, int defStyleAttr, int defaults) {
        // Bit 2 of defaults nulls attrs and bit 4 zeroes defStyleAttr, then the three-argument
        // constructor runs.
        this(context, (defaults & 2) != 0 ? null : attrs, (defaults & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public LiveMiniContainer(@NotNull Context context) {
        // Mask 6 drops both, so this becomes (context, null, 0).
        this(context, null, 0, 6);
    }

    @JvmOverloads
    public LiveMiniContainer(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyleAttr to 0.
        this(context, attrs, 0, 4);
    }

    @JvmOverloads public LiveMiniContainer(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Params set here are used when a parent adds the view without passing its own.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
