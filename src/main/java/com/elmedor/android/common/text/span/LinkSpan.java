package com.elmedor.android.common.text.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable part of a text: {@code textColor}, or {@code pressedTextColor} on
 * {@code pressedBgColor} while a finger is on it ({@link SpanMovement} sets the pressed state).
 */
public abstract class LinkSpan extends ClickableSpan {

    private final int pressedBgColor;
    private final int textColor;
    private final int pressedTextColor;
    boolean pressed;

    public LinkSpan(int pressedBgColor, int textColor, int pressedTextColor) {
        this.pressedBgColor = pressedBgColor;
        this.textColor = textColor;
        this.pressedTextColor = pressedTextColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(pressed ? pressedTextColor : textColor);
        ds.bgColor = pressed ? pressedBgColor : 0;
        ds.setUnderlineText(false);
    }
}
