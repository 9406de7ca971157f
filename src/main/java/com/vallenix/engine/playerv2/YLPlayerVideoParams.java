/*
 * Plain holder of a video's width, height, rotation, sarNum/sarDen, fps and bitRate, all zero by
 * default.
 */
package com.vallenix.engine.playerv2;

public class YLPlayerVideoParams {

    public int width = 0;
    public int height = 0;

    public int rotate = 0;

    public int sarNum;

    public int sarDen;

    public int fps = 0;

    public long bitRate = 0;

}
