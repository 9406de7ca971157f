package com.elmedor.android.common.widget.pressable;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * A FrameLayout that dims while pressed, so that a tap shows without a ripple drawable.
 */
public class PressableFrameLayout extends FrameLayout {

    public PressableFrameLayout(Context context) {
        super(context);
    }

    public PressableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        PressEffect.apply(this);
    }
}
