package com.vallenix.engine.sdk.api;

/**
 * How a renderer view made by VideoRenderViewFactory draws its video stream.
 */
public class VideoRenderConfig {
    /** True when the video fills a plain rectangle. */
    public final boolean rectangle;

    private VideoRenderConfig(boolean rectangle) {
        this.rectangle = rectangle;
    }

    public static class Build {
        public VideoRenderConfig createRectangleRenderer() {
            return new VideoRenderConfig(true);
        }
    }
}
