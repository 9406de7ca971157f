/*
 * Plain data holder for a logo's image path, placement, size and frame rate.
 */
package com.vallenix.engine.sdk.api;

public class LogoParam {
    public String logoPath;
    public float offsetx;
    public float offsety;
    public float refWidth;
    public float width;
    public float height;
    public int fps;
}
