/*
 * A TextureView that passes its SurfaceTexture to a DisplaySurfaceInterface along with a
 * DisplayConfig built from its setters, and it is its own only listener. On most devices the
 * texture survives a destroy and is set again on the next availability, and it is released only
 * when the view leaves its window. On the one excluded model, the display is detached on destroy
 * and the view releases the texture. setDisplaySource moves the current texture from the old
 * display to the new one.
 */
package com.vallenix.engine.render.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;

import com.vallenix.engine.playerv2.DisplayConfig;

public class VideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private DisplaySurfaceInterface mDisplay;
    private SurfaceTexture mLastSurfaceTexture;

    /**
     * The setters change this single object, which is the instance passed to every
     * setDisplaySurfaceTexture call.
     */
    private DisplayConfig mDisplayConfig = new DisplayConfig();


    public VideoView(Context context) {
        super(context);
        init();
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Only the "OPPO R9m" model returns false, and that turns off every reuse path below.
     */
    private boolean couldReuseSurfaceTexture(){
        // The OPPO R9m does not reuse the last SurfaceTexture
        if (android.os.Build.MODEL.equals("OPPO R9m")){
            return false;
        } else return true;
    }

    private void init(){
        super.setSurfaceTextureListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The display is detached before the kept texture is released, so it stops using a texture
        // that is about to be freed.
        if (couldReuseSurfaceTexture() && mLastSurfaceTexture != null) {
            if (mDisplay != null) {
                mDisplay.detachFromSurfaceTexture(mLastSurfaceTexture);
            }
            mLastSurfaceTexture.release();
            mLastSurfaceTexture = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        // Reuse path: the view's new texture is swapped for the kept one, and the display, already
        // attached to it, is not called again.
        if (mLastSurfaceTexture != null && couldReuseSurfaceTexture()) {
            setSurfaceTexture(mLastSurfaceTexture);
        } else {
            mLastSurfaceTexture = st;
            if (mDisplay != null) {
                mDisplay.setDisplaySurfaceTexture(st, mDisplayConfig);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        // Ignore.
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets TextureView release the texture; false keeps it for reuse, and
        // onDetachedFromWindow releases it instead.
        if (!couldReuseSurfaceTexture()) {
            if (mDisplay != null) {
                mDisplay.detachFromSurfaceTexture(surfaceTexture);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Ignore
    }

    public void setDisplaySource(DisplaySurfaceInterface display) {
        // The old display is detached first so that two displays never share one texture.
        if (mDisplay != null && mLastSurfaceTexture != null){
            mDisplay.detachFromSurfaceTexture(mLastSurfaceTexture);
        }
        mDisplay = display;
        if (mDisplay != null && mLastSurfaceTexture != null){
            mDisplay.setDisplaySurfaceTexture(mLastSurfaceTexture, mDisplayConfig);
        }
    }

    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener surfaceTextureListener) {
        // we use this class as listener for set surface to display. So other listener can't just come in.
    }

    /**
     * Stored in r, g, b, a order in the first four slots of backgroundColor.
     */
    public void setBackgroundColor(float r, float g, float b, float a) {
        mDisplayConfig.backgroundColor[0] = r;
        mDisplayConfig.backgroundColor[1] = g;
        mDisplayConfig.backgroundColor[2] = b;
        mDisplayConfig.backgroundColor[3] = a;
    }

    public void setDisplayRotation(int rotation) {
        mDisplayConfig.rotation = rotation;
    }

    public void setRenderWithAlpha(boolean withAlpha) {
        mDisplayConfig.renderWithAlpha = withAlpha;
        // Non-opaque lets transparent pixels show what is behind the view; passing false does not
        // make the view opaque again.
        if (withAlpha) {
            setOpaque(false);
        }
    }

    public void setScaleType(int scaleType) {
        mDisplayConfig.scaleType = scaleType;
    }
}
