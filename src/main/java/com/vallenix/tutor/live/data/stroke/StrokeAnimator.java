/*
 * Runs one animation frame for an AnimatedVarWidthStroke and reposts itself every 16 ms until
 * animIndex reaches the end of points. Each frame rebuilds the path from the points from animIndex
 * on, using the same three-rep window as VarWidthStroke. It then advances the index and posts an
 * EventBus event.
 */
package com.vallenix.tutor.live.data.stroke;

import kotlin.math.MathKt;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import com.vallenix.tutor.live.data.stroke.VarWidthStroke.VarWidthPointRep;
import com.vallenix.tutor.live.module.stroke.StrokeDefaults;

public final class StrokeAnimator implements Runnable {
    public final AnimatedVarWidthStroke stroke;

    public StrokeAnimator(@NotNull AnimatedVarWidthStroke stroke) {
        this.stroke = stroke;
    }

    @Override
    public void run() {
        int startIndex = this.stroke.animIndex;
        VarWidthPointRep[] segments = new VarWidthPointRep[3];
        WidthPoint lastPoint = null;
        int size = this.stroke.points.size();
        for (int index = startIndex; index < size; index++) {
            WidthPoint p = this.stroke.points.get(index);
            if (lastPoint != null) {
                if (segments[0] == null) {
                    segments[0] = new VarWidthPointRep(lastPoint, lastPoint, p);
                    segments[1] = segments[0];
                    // The path is cleared at the second point of the window, so the redraw
                    // replaces what addPoint drew; if fewer than two points remain, the previous
                    // path stays.
                    this.stroke.path.reset();
                } else {
                    VarWidthPointRep second = segments[1];
                    if (second != null) {
                        segments[2] = new VarWidthPointRep(second.center, lastPoint, p);
                        this.stroke.drawSegment(segments);
                        this.stroke.shiftSegments(segments);
                    } else {
                        throw new IllegalStateException("VarWidthPointRep 2nd element should not be null");
                    }
                }
            }
            lastPoint = p;
        }
        // advance by a fraction of the remaining points, at least one per frame
        startIndex += Math.max(MathKt.roundToInt(((float) (this.stroke.points.size() - this.stroke.animIndex)) * 0.06f), 1);
        this.stroke.animIndex = startIndex;
        // The event is posted on every frame, including the final one.
        EventBus.getDefault().post(StrokeDefaults.INSTANCE);
        if (this.stroke.animIndex >= this.stroke.points.size()) {
            // Clearing animating lets the next valid point from addPoint post a fresh animator,
            // which resumes at the current animIndex.
            this.stroke.handler.removeCallbacks(this);
            this.stroke.animating = false;
        } else {
            this.stroke.handler.postDelayed(this, 16);
        }
    }
}
