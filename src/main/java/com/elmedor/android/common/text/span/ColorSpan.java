package com.elmedor.android.common.text.span;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Paints text with a left-to-right colour gradient, from {@code startColor} to {@code endColor}
 * across the width of {@code gradientText} (the spanned part of {@code text}).
 */
public class ColorSpan extends CharacterStyle implements UpdateAppearance {

    private final CharSequence text;
    private final CharSequence gradientText;
    private final int startColor;
    private final int endColor;

    public ColorSpan(CharSequence text, CharSequence gradientText, int startColor, int endColor) {
        this.text = text;
        this.gradientText = gradientText;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        float width = tp.measureText(gradientText == null ? String.valueOf(text) : gradientText.toString());
        tp.setShader(new LinearGradient(0f, 0f, Math.max(width, 1f), 0f, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
