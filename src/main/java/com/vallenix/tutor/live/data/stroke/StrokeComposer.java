/*
 * Wraps a PathStroke for a stroke that arrives live. setHeader must be called once, before any
 * addPoints, and each batch of points is passed straight to the wrapped stroke. draw paints in the
 * header's pen color and does nothing until a header is set.
 */
package com.vallenix.tutor.live.data.stroke;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StrokeComposer implements StrokeDrawable, StrokeListener {
    @Nullable
    public StrokeHeader style;
    public boolean ended;
    @Nullable
    public WidthPoint lastPoint;
    @NotNull
    public final PathStroke stroke;

    public StrokeComposer(@NotNull PathStroke pathStroke) {
        this.stroke = pathStroke;
    }

    @Override
    public int getCanvasWidth() {
        return this.stroke.getCanvasWidth();
    }

    @Override
    public int getCanvasHeight() {
        return this.stroke.getCanvasHeight();
    }

    @Override
    public void setHeader(@NotNull StrokeHeader strokeHeader) {
        if (this.style == null) {
            this.style = strokeHeader;
            this.ended = false;
            return;
        }
        // A second header always throws, so each composer carries one stroke.
        throw new IllegalStateException("stroke header can't be reset".toString());
    }

    @Override
    public void addPoints(@NotNull WidthPointIterable widthPointIterable) {
        if (this.style != null && !this.ended) {
            for (WidthPoint it : widthPointIterable) {
                this.stroke.addPoint(it);
                // This keeps the unscaled input point, not the scaled one the wrapped stroke
                // stores.
                this.lastPoint = it;
            }
            return;
        }
        throw new IllegalStateException("composer has began or ended".toString());
    }

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
        StrokeHeader strokeHeader = this.style;
        if (strokeHeader != null) {
            int color = paint.getColor();
            paint.setColor(strokeHeader.getPenColor());
            this.stroke.draw(canvas, paint);
            // The caller's color is restored so the Paint leaves this call as it came in.
            paint.setColor(color);
        }
    }
}
