package com.elmedor.android.common.widget.pressable;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * A LinearLayout that dims while pressed, so that a tap shows without a ripple drawable.
 */
public class PressableLinearLayout extends LinearLayout {

    public PressableLinearLayout(Context context) {
        super(context);
    }

    public PressableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        PressEffect.apply(this);
    }
}
