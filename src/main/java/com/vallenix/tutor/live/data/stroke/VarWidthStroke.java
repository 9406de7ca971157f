/*
 * Builds the outline of a variable-width stroke. Each point is scaled and given left and right
 * edge points at half its width by VarWidthPointRep. A sliding window of three reps in segments
 * becomes one closed, curved piece of path per new point. addPoint fills the window, drawSegment
 * appends the piece and shiftSegments slides it; AnimatedVarWidthStroke and StrokeAnimator reuse
 * the last two.
 */
package com.vallenix.tutor.live.data.stroke;

import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

public class VarWidthStroke extends PathStroke {
    /**
     * Slot 0 holds the rep before, slot 1 the current middle and slot 2 the newest; slots 0 and 1
     * stay null until a valid start cap exists.
     */
    @NotNull
    public VarWidthPointRep[] segments = new VarWidthPointRep[3];

    public static final class VarWidthPointRep {
        @NotNull
        public final WidthPoint center;
        public final boolean isValid;
        @NotNull
        public final Point left;
        @NotNull
        public final Point right;

        /**
         * Offsets center to each side by half its width along the bisector of the directions from
         * prev and next; the cross product's sign keeps left and right on consistent sides as the
         * stroke turns. Collinear points, or a zero vector at a start cap (prev equals center) or
         * end cap (next equals center), fall back to a perpendicular.
         */
        public VarWidthPointRep(@NotNull WidthPoint prev, @NotNull WidthPoint center, @NotNull WidthPoint next) {
            Vector direction;
            this.center = center;
            Vector unit1 = new Vector(this.center.getX() - prev.getX(), this.center.getY() - prev.getY()).normalize();
            Vector unit2 = new Vector(this.center.getX() - next.getX(), this.center.getY() - next.getY()).normalize();
            float cross = unit1.cross(unit2);
            if (cross == 0.0f) {
                if (unit1.isZero()) {
                    direction = new Vector(unit2.getY(), -unit2.getX());
                } else {
                    direction = new Vector(-unit1.getY(), unit1.getX());
                }
            } else {
                direction = unit1.plus(unit2).normalize().scale(cross > 0.0f ? 1.0f : -1.0f);
            }
            // For example, with prev (0,0), center (10,0), next (20,0) and width 4, cross is 0 and
            // direction is (0,1), so left is (10,-2) and right is (10,2).
            Vector offset = direction.scale(this.center.getWidth() / 2.0f);
            // Offset is zero when the width is 0 or prev, center and next are all equal; such a
            // rep is invalid, and callers skip or replace it.
            this.isValid = offset.length() != 0.0f;
            this.left = new Point(this.center.getX() - offset.getX(), this.center.getY() - offset.getY());
            this.right = new Point(this.center.getX() + offset.getX(), this.center.getY() + offset.getY());
        }

        @Override
        @NotNull
        public String toString() {
            return "VarWidthPointRep{center:" + this.center + ", right:" + this.right + ", left:" + this.left + ", isValid:" + this.isValid + '}';
        }
    }

    @Override
    @NotNull
    public Paint applyPaint(@NotNull Paint paint) {
        return paint;
    }

    @Override
    public void addPoint(@NotNull WidthPoint widthPoint) {
        // Width is multiplied by 7/4 after scaling into canvas pixels, e.g. width 2 becomes 3.5.
        WidthPoint point = new WidthPoint(widthPoint.getX() * ((float) getCanvasWidth()), widthPoint.getY() * ((float) getCanvasHeight()), widthPoint.getWidth() * (((float) 7) / 4.0f));
        WidthPoint l = this.lastPoint;
        if (l == null) {
            this.lastPoint = point;
        } else if (l != null) {
            if (this.segments[0] == null) {
                VarWidthPointRep rep = new VarWidthPointRep(l, l, point);
                // An invalid start cap leaves the window empty, and since lastPoint still moves
                // on, the next point retries the cap from here.
                if (rep.isValid) {
                    VarWidthPointRep[] segs = this.segments;
                    segs[0] = rep;
                    segs[1] = segs[0];
                }
            } else {
                VarWidthPointRep first = this.segments[1];
                if (first == null) {
                    throw new IllegalStateException("VarWidthPointRep 2nd element should not be null.");
                }
                // The middle rep is centered on the previous point, with prev from slot 1's center
                // and next the new point, so drawing lags one point behind input.
                this.segments[2] = new VarWidthPointRep(first.center, l, point);
                VarWidthPointRep third = this.segments[2];
                // An invalid middle is replaced by slot 1 so drawSegment still gets three reps;
                // the piece then ends on the previous rep's edges.
                if (third == null || !third.isValid) {
                    this.segments[2] = first;
                }
                drawSegment(this.segments);
                shiftSegments(this.segments);
            }
            this.lastPoint = point;
        }
    }

    /**
     * Appends one closed piece: a quadratic curve along the left edges from the slot 0–1 midpoint,
     * through slot 1, to the slot 1–2 midpoint, a line across, and the matching curve back along
     * the right edges. Neighboring pieces share those midpoints, so they join. A null slot throws
     * an IllegalStateException naming it.
     */
    public final void drawSegment(@NotNull VarWidthPointRep[] reps) {
        VarWidthPointRep first = reps[0];
        if (first != null) {
            VarWidthPointRep second = reps[1];
            if (second != null) {
                VarWidthPointRep third = reps[2];
                if (third != null) {
                    this.path.moveTo((first.left.getX() + second.left.getX()) / 2.0f, (first.left.getY() + second.left.getY()) / 2.0f);
                    this.path.quadTo(second.left.getX(), second.left.getY(), (second.left.getX() + third.left.getX()) / 2.0f, (second.left.getY() + third.left.getY()) / 2.0f);
                    this.path.lineTo((second.right.getX() + third.right.getX()) / 2.0f, (second.right.getY() + third.right.getY()) / 2.0f);
                    this.path.quadTo(second.right.getX(), second.right.getY(), (second.right.getX() + first.right.getX()) / 2.0f, (second.right.getY() + first.right.getY()) / 2.0f);
                    this.path.close();
                    return;
                }
                throw new IllegalStateException("VarWidthPointRep 3rd element should not be null");
            }
            throw new IllegalStateException("VarWidthPointRep 2nd element should not be null");
        }
        throw new IllegalStateException("VarWidthPointRep 1st element should not be null");
    }

    public final void shiftSegments(@NotNull VarWidthPointRep[] reps) {
        // Slides the window by one, so the newest rep becomes the middle for the next point, and
        // empties slot 2.
        reps[0] = reps[1];
        reps[1] = reps[2];
        reps[2] = null;
    }
}
