/*
 * Receives capture errors; ScreenRenderSource passes 0 when no frames arrive in time.
 */
package com.vallenix.engine.render.source;

public interface ScreenRenderSourceCallback {
    public void onScreenCaptureError(int error);
}
