/*
 * getSize reserves the text's width plus extra padding, and draw fills that width with the
 * background at a fixed height centred on the text, then draws the text in its own colour. The
 * line's font metrics are left unchanged, so a background taller than the text reaches past it.
 */
package com.elmedor.android.common.text.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import com.elmedor.android.common.util.AppContext;

/**
 * Text drawn in textColor over a drawable background; the background is the text's width plus
 * width and height tall (dp when isDp), centred on the line.
 */
public class DrawableBackgroundSpan extends ReplacementSpan {
    private final Drawable background;
    private final int textColor;
    private final int extraWidth;
    private final int height;

    public DrawableBackgroundSpan(Context context, int drawableRes, int textColor, int width, int height, boolean isDp) {
        this.background = context.getDrawable(drawableRes);
        this.textColor = textColor;
        // Converted once here, so getSize and draw work in pixels.
        this.extraWidth = isDp ? AppContext.dpToPx(width) : width;
        this.height = isDp ? AppContext.dpToPx(height) : height;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // E.g. text 50.4 px wide with extraWidth 16 gives 66.
        return Math.round(paint.measureText(text, start, end)) + extraWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int width = getSize(paint, text, start, end, null);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int centerY = y + (fm.descent + fm.ascent) / 2;
        if (background != null) {
            // height / 2 is integer division, so a height of 25 draws 24 px, 12 on each side of
            // centreY.
            background.setBounds((int) x, centerY - height / 2, (int) x + width, centerY + height / 2);
            background.draw(canvas);
        }
        int color = paint.getColor();
        paint.setColor(textColor);
        // Half the padding goes on each side, so extraWidth 16 starts the text 8 px in.
        canvas.drawText(text, start, end, x + extraWidth / 2f, y, paint);
        paint.setColor(color);
    }
}
