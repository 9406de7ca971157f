// Stand-in for the engine's camera output filter (native engine, not rebuilt): only the callback
// type that the live engine registers for camera frames.
package com.vallenix.engine.render.filter;

public class OutputBufferFilter {
    public interface OutputBufferCallback {
        void onOutputBuffer(byte[] data, int width, int height);
    }
}
