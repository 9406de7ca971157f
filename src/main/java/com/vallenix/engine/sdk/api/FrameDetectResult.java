/*
 * Mutable holder for per-frame detection flags (green, blacked, static, solid) plus a solid color
 * value, each exposed through a plain getter and setter. No setter checks or links any other
 * field. The flags stay false and the color stays 0 until set.
 */
package com.vallenix.engine.sdk.api;

/**
 * CPU检测结果
 */
public class FrameDetectResult {

    private boolean isGreen;
    private boolean isBlacked;
    private boolean isStatic;
    private boolean isSolid;
    private long solidColor;

    public boolean getIsGreen() {
        return this.isGreen;
    }

    public boolean getIsBlacked() {
        return this.isBlacked;
    }

    public boolean getIsStatic() {
        return this.isStatic;
    }

    public boolean getIsSolid() {
        return this.isSolid;
    }

    public long getSolidColor() {
        return this.solidColor;
    }

    public void setIsGreen(boolean isGreen) {
        this.isGreen = isGreen;
    }

    public void setIsBlacked(boolean isBlacked) {
        this.isBlacked = isBlacked;
    }

    public void setIsStatic(boolean isStatic) {
        this.isStatic = isStatic;
    }

    public void setIsSolid(boolean isSolid) {
        this.isSolid = isSolid;
    }

    public void setSolidColor(long solidColor) {
        this.solidColor = solidColor;
    }
}
