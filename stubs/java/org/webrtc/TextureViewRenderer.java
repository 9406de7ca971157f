// Stand-in for the engine's WebRTC renderer view (its WebRTC fork is native and not rebuilt): a
// plain dark view where the video would be drawn; no frames reach it.
package org.webrtc;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.vallenix.engine.sdk.api.VideoRenderConfig;

public class TextureViewRenderer extends View {
    public final VideoRenderConfig config;

    public TextureViewRenderer(Context context, VideoRenderConfig config) {
        super(context);
        this.config = config;
        setBackgroundColor(Color.DKGRAY);
    }
}
