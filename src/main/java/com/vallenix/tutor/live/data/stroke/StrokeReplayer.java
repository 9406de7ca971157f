/*
 * Rebuilds a finished stroke in one go. The constructor feeds every point of an IStroke into a
 * PathStroke, and draw paints it in the color captured at construction.
 */
package com.vallenix.tutor.live.data.stroke;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class StrokeReplayer implements StrokeDrawable {
    public final int color;
    @NotNull
    public final PathStroke renderer;
    @NotNull
    public final IStroke stroke;

    public StrokeReplayer(@NotNull IStroke iStroke, @NotNull PathStroke pathStroke) {
        this.stroke = iStroke;
        this.color = iStroke.getColor();
        this.renderer = pathStroke;
        WidthPoint lastPoint = null;
        Iterator<WidthPoint> it = iStroke.toPenPointIterable().iterator();
        while (it.hasNext()) {
            WidthPoint p = it.next();
            this.renderer.addPoint(p);
            lastPoint = p;
        }
        // Adding the last point twice more flushes a variable-width stroke: for points A, B, C the
        // window has drawn only up to the A–B midpoint, the first repeat draws to the B–C midpoint
        // and the second reaches C. An empty stroke adds nothing and draws nothing.
        if (lastPoint != null) {
            WidthPoint p2 = lastPoint;
            this.renderer.addPoint(p2);
            this.renderer.addPoint(p2);
        }
    }

    @Override
    public int getCanvasWidth() {
        return this.renderer.getCanvasWidth();
    }

    @Override
    public int getCanvasHeight() {
        return this.renderer.getCanvasHeight();
    }

    @Override
    public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
        int org = paint.getColor();
        paint.setColor(this.color);
        this.renderer.draw(canvas, paint);
        paint.setColor(org);
    }
}
