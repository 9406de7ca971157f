/*
 * Holds a mutable 2D vector used to place stroke edges; normalize and scale change this vector in
 * place and return it for chaining, while plus returns a new one.
 */
package com.vallenix.tutor.live.data.stroke;

import com.elmedor.pigeon.common.model.BaseData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Vector extends BaseData {
    private float x;
    private float y;

    public Vector(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return this.x;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public final float getY() {
        return this.y;
    }

    public final void setY(float y) {
        this.y = y;
    }

    @NotNull
    public final Vector normalize() {
        float l = length();
        boolean zeroLength = false;
        // A zero vector is left as it is instead of dividing by zero, so normalize can return zero
        // length; VarWidthPointRep checks for that with isZero.
        if (l == 0.0f) {
            zeroLength = true;
        }
        if (!zeroLength) {
            this.x /= l;
            this.y /= l;
        }
        return this;
    }

    @NotNull
    public final Vector scale(float factor) {
        this.x *= factor;
        this.y *= factor;
        return this;
    }

    @NotNull
    public final Vector plus(@Nullable Vector vector) {
        // A null argument counts as (0, 0).
        return new Vector(this.x + (vector != null ? vector.x : 0.0f), this.y + (vector != null ? vector.y : 0.0f));
    }

    public final float length() {
        return (float) Math.sqrt((double) ((this.x * this.x) + (this.y * this.y)));
    }

    public final float cross(@NotNull Vector vector) {
        // Gives the z component of the 2D cross product, zero when the vectors are parallel or
        // either is zero, e.g. (1,0)×(0,1) = 1.
        return (this.x * vector.y) - (this.y * vector.x);
    }

    public final boolean isZero() {
        // Uses an exact comparison, so only true zeros count.
        return this.x == 0.0f && this.y == 0.0f;
    }

    @Override
    @NotNull
    public String toString() {
        return "Vector{x:" + this.x + ", y:" + this.y + '}';
    }
}
