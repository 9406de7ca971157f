package com.elmedor.android.common.widget.pressable;

import android.view.View;

/** The dimming the pressable views share: half opacity while pressed, full otherwise. */
final class PressEffect {

    static final float PRESSED_ALPHA = 0.5f;

    private PressEffect() {
    }

    static void apply(View view) {
        view.setAlpha(view.isPressed() && view.isEnabled() ? PRESSED_ALPHA : 1f);
    }
}
