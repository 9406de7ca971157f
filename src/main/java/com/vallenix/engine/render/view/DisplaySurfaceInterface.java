/*
 * Renderer that draws into a view's SurfaceTexture: VideoView attaches a texture with its
 * DisplayConfig and detaches it before releasing the texture or switching display.
 */
package com.vallenix.engine.render.view;

import android.graphics.SurfaceTexture;

import com.vallenix.engine.playerv2.DisplayConfig;

public interface DisplaySurfaceInterface {

    public void setDisplaySurfaceTexture(final SurfaceTexture surfaceTexture, final DisplayConfig displayConfig);

    public void detachFromSurfaceTexture(final SurfaceTexture surfaceTexture);

}
