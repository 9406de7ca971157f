/*
 * Defines anything that paints a stroke onto a Canvas and reports the canvas size its coordinates
 * use.
 */
package com.vallenix.tutor.live.data.stroke;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

public interface StrokeDrawable {
    void draw(@NotNull Canvas canvas, @NotNull Paint paint);

    int getCanvasHeight();

    int getCanvasWidth();
}
