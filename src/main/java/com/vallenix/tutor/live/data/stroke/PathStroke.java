/*
 * Serves as the base for strokes built on one Path: subclasses turn points into path operations in
 * addPoint and style the paint in applyPaint, and draw paints only a non-empty path.
 */
package com.vallenix.tutor.live.data.stroke;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PathStroke implements StrokeDrawable {
    @Nullable
    public WidthPoint lastPoint;
    @NotNull
    public final Path path = new Path();

    @Override
    public int getCanvasHeight() {
        // Incoming coordinates are multiplied by this fixed size, so x 0.5 becomes 526 and y 0.5
        // becomes 394.5.
        return 789;
    }

    @Override
    public int getCanvasWidth() {
        return 1052;
    }

    public abstract void addPoint(@NotNull WidthPoint widthPoint);

    @NotNull
    public abstract Paint applyPaint(@NotNull Paint paint);

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
        if (!this.path.isEmpty()) {
            canvas.drawPath(this.path, applyPaint(paint));
        }
    }
}
