/*
 * Callback for video frames delivered as ByteBuffer planes with matching strides, width, height
 * and a FOURCC colorFormat code. wantColorFormat returns a long code of the same kind, and the
 * interface declares the FOURCC constants for it.
 */
package com.vallenix.engine.sdk.api;

import java.nio.ByteBuffer;

public interface VideoFrameCallback {
    // FourCC color format codes, first character in the lowest byte
    public static final long FOURCC_ABGR = 1380401729L;
    public static final long FOURCC_ARGB = 1111970369L;
    public static final long FOURCC_Any = 0;
    public static final long FOURCC_I420 = 808596553L;

    public static class VideoFrame {
        public long colorFormat;
        public int height;
        public ByteBuffer[] plane;
        public int[] stride;
        public int width;
    }

    void onVideoFrame(VideoFrame videoFrame);

    long wantColorFormat();
}
