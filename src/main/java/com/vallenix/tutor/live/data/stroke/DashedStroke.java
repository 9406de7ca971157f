/*
 * Renders a stroke as a thin dashed polyline in a fixed lasso color, ignoring point widths and any
 * color the caller set on the paint.
 */
package com.vallenix.tutor.live.data.stroke;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.tutor.live.ColorRes;
import com.elmedor.android.common.util.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public final class DashedStroke extends PathStroke {
    /**
     * Dashes are 6dp on and 6dp off, scaled by screen density and read from AppContext.context
     * when the class loads, so that context must exist by then.
     */
    @NotNull
    public static final float[] dashIntervals = {AppContext.context.getResources().getDisplayMetrics().density * 6.0f, AppContext.context.getResources().getDisplayMetrics().density * 6.0f};
    public static final float strokeWidth = AppContext.context.getResources().getDisplayMetrics().density * 2.0f;

    @Override
    @NotNull
    public Paint applyPaint(@NotNull Paint paint) {
        Paint dashPaint = new Paint(paint);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(dashIntervals, 0.0f));
        // This overrides whatever color StrokeComposer or StrokeReplayer set on the paint.
        dashPaint.setColor(ResourceUtils.getColor(ColorRes.live_support_engine_color_lasso));
        dashPaint.setStrokeWidth(strokeWidth);
        return dashPaint;
    }

    @Override
    public void addPoint(@NotNull WidthPoint widthPoint) {
        WidthPoint point = new WidthPoint(widthPoint.getX() * ((float) getCanvasWidth()), widthPoint.getY() * ((float) getCanvasHeight()), widthPoint.getWidth() * (((float) 7) / 4.0f));
        // lastPoint is set only for the first point and acts as a started flag; each later point
        // just extends the line.
        if (this.lastPoint == null) {
            this.path.moveTo(point.getX(), point.getY());
            this.lastPoint = point;
        } else {
            this.path.lineTo(point.getX(), point.getY());
        }
    }
}
