/*
 * Plain holder that pairs a SurfaceTexture with the DisplayConfig used to draw it.
 */
package com.vallenix.engine.render.view;

import android.graphics.SurfaceTexture;

import com.vallenix.engine.playerv2.DisplayConfig;

public class SurfaceConfig {
    public DisplayConfig config;
    public SurfaceTexture surfaceTexture;
}
