/*
 * A TextureView that is its own listener and keeps the first SurfaceTexture it receives. When the
 * view later gets a new texture, such as after being reattached, it puts the kept texture back in
 * place of the new one. Returning false from onSurfaceTextureDestroyed stops the view from
 * releasing the texture, which is what makes this reuse possible.
 */
package com.vallenix.engine.render.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

@TargetApi(16)
public class RenderPreview extends TextureView implements TextureView.SurfaceTextureListener {
    private SurfaceTexture mLastSurfaceTexture;

    public RenderPreview(Context context) {
        super(context);
        init();
    }

    public RenderPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RenderPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        // The first texture is stored; later ones are replaced by the stored texture so the
        // content survives re-creation.
        if (mLastSurfaceTexture == null) {
            mLastSurfaceTexture = st;
        } else {
            setSurfaceTexture(mLastSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // Ignore
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // False keeps the texture alive so it can be reattached later.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Ignore
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        super.setSurfaceTexture(surfaceTexture);
        // Keeps the field in step with any texture set from outside as well.
        mLastSurfaceTexture = surfaceTexture;
    }
}
