/*
 * Draws a glowing variable-width stroke that animates after it is drawn. addPoint extends the
 * outline as VarWidthStroke does, records each accepted point in points, and schedules a
 * StrokeAnimator on the main-thread handler. The animator shares path, points, animIndex and
 * animating with this class. Each frame it rebuilds the path from animIndex onward and moves the
 * index forward, so the drawn stroke loses points from its start.
 */
package com.vallenix.tutor.live.data.stroke;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.elmedor.android.common.util.AppContext;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AnimatedVarWidthStroke extends VarWidthStroke {
    /**
     * Set when an animator is posted and cleared by the animator when it finishes; later valid
     * points post a new animator only while this is false.
     */
    public boolean animating;
    /**
     * Index into points where the animator's redraw starts; it only grows and is not reset when an
     * animation ends, so a restarted animator continues from it.
     */
    public int animIndex;
    /**
     * Bound to the main looper, so animator frames run on the main thread.
     */
    @NotNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    @NotNull
    public final AnimState state = new AnimState();
    /**
     * Holds scaled points whose segment was valid, in order; the stroke's first point is kept only
     * in lastPoint and is never added here.
     */
    @NotNull
    public final ArrayList<WidthPoint> points = new ArrayList<>();

    public static final class AnimState {
    }

    @Override
    @NotNull
    public Paint applyPaint(@NotNull Paint paint) {
        Paint glowPaint = new Paint(paint);
        // Works on a copy with a shadow of radius 7.5dp, no offset, in the paint's own color,
        // giving a glow; the caller's paint is not changed.
        glowPaint.setShadowLayer(AppContext.context.getResources().getDisplayMetrics().density * 7.5f, 0.0f, 0.0f, paint.getColor());
        return glowPaint;
    }

    @Override
    public void addPoint(@NotNull WidthPoint widthPoint) {
        // Uses the same scaling as VarWidthStroke, e.g. (0.5, 0.5, width 4) becomes (526, 394.5,
        // 7).
        WidthPoint point = new WidthPoint(widthPoint.getX() * ((float) getCanvasWidth()), widthPoint.getY() * ((float) getCanvasHeight()), widthPoint.getWidth() * (((float) 7) / 4.0f));
        WidthPoint l = this.lastPoint;
        if (l == null) {
            this.lastPoint = point;
        } else if (this.segments[0] == null) {
            if (l != null) {
                this.segments[0] = new VarWidthPointRep(l, l, point);
                VarWidthPointRep startCap = this.segments[0];
                // An invalid start cap is dropped and lastPoint still moves on, so the next point
                // retries the cap from here.
                if (startCap != null && startCap.isValid) {
                    this.points.add(point);
                    // The first valid segment starts the animation after a 300 ms delay.
                    this.handler.postDelayed(new StrokeAnimator(this), 300);
                    this.animating = true;
                } else {
                    this.segments[0] = null;
                }
                this.segments[1] = this.segments[0];
                this.lastPoint = point;
                return;
            }
            throw new IllegalStateException("lastPoint should not be null");
        } else if (l != null) {
            VarWidthPointRep middle = this.segments[1];
            if (middle != null) {
                this.segments[2] = new VarWidthPointRep(middle.center, l, point);
                VarWidthPointRep added = this.segments[2];
                // Unlike VarWidthStroke, an invalid middle is not drawn: slot 2 only gets the
                // previous rep, nothing is drawn or shifted, and the point is not recorded.
                if (added == null || !added.isValid) {
                    this.segments[2] = this.segments[1];
                } else {
                    this.points.add(point);
                    drawSegment(this.segments);
                    shiftSegments(this.segments);
                    if (!this.animating) {
                        this.handler.postDelayed(new StrokeAnimator(this), 300);
                        this.animating = true;
                    }
                }
                this.lastPoint = point;
                return;
            }
            throw new IllegalStateException("VarWidthPointRep 2nd element should not be null");
        } else {
            throw new IllegalStateException("lastPoint should not be null");
        }
    }
}
