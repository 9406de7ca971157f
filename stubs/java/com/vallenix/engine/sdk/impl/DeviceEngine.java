// Stand-in for the native engine's device calls (libengine_jni.so is not rebuilt): the capture
// device switch and the speech levels that the live engine stand-in reports.
package com.vallenix.engine.sdk.impl;

public final class DeviceEngine {
    private static boolean captureDevice = true;

    private DeviceEngine() {
    }

    public static synchronized int setCaptureDevice(boolean enable) {
        captureDevice = enable;
        return 0;
    }

    public static int getSpeechInputLevel() {
        return captureDevice ? LiveEngine.inputLevel() : 0;
    }

    public static int getSpeechOutputLevel(int userId) {
        return LiveEngine.outputLevel(userId);
    }
}
