/*
 * Creates a WebRTC TextureViewRenderer and returns it as a plain Android View that renders a video
 * stream for the given config.
 */
package com.vallenix.engine.sdk.api;

import android.content.Context;
import android.view.View;

import org.webrtc.TextureViewRenderer;

public class VideoRenderViewFactory {

    /**
     * 创建一个VideoRendererView用于连接并渲染视频流数据。
     */
    public static View CreateRenderer(Context context, VideoRenderConfig config) {
        return new TextureViewRenderer(context, config);
    }
}
