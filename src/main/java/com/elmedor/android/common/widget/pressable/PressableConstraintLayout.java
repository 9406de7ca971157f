package com.elmedor.android.common.widget.pressable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout that dims while pressed, so that a tap shows without a ripple drawable.
 */
public class PressableConstraintLayout extends ConstraintLayout {

    public PressableConstraintLayout(Context context) {
        super(context);
    }

    public PressableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressableConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        PressEffect.apply(this);
    }
}
