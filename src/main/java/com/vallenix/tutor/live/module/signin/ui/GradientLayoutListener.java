/*
 * Gives the coin count text of the big-reward layout a vertical gradient from the top colour to
 * the bottom colour. It does this after the watched view's first layout, sized to that view's
 * height. It then stops listening, so later layouts keep the first shader.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class GradientLayoutListener implements View.OnLayoutChangeListener {
    public final BcSignInView owner;

    public GradientLayoutListener(BcSignInView owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(@NotNull View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs once: the vertical gradient needs the laid-out height
        view.removeOnLayoutChangeListener(this);
        // The paint belongs to coinCountView, but the gradient height is taken from the view this
        // listener was attached to.
        Paint paint = this.owner.getBigRewardBinding().coinCountView.getPaint();
        float height = (float) view.getHeight();
        int topColor = Color.parseColor("#FFB82F");
        int bottomColor = Color.parseColor("#FF4533");
        // The gradient runs from y 0 to the measured height, and CLAMP repeats the end colours
        // past either end. For a 120 px view, the top colour sits at y 0 and the bottom colour at
        // y 120.
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, height, topColor, bottomColor, Shader.TileMode.CLAMP));
    }
}
