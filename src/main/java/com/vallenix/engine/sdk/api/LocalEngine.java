/*
 * Static facade that forwards local camera, permission, screen recording and face check calls to
 * the object returned by EngineManager.getInstance().getLocal(). Each method wraps its single
 * delegation between EngineCallGuard.acquire() and release(). The release sits in a finally block,
 * so it runs whether the delegate returns or throws. Camera, permission and recording methods turn
 * a NullPointerException into -1 and let other exceptions propagate. The two face check methods
 * catch any Exception, log it and return -1.
 */
package com.vallenix.engine.sdk.api;

import android.content.Intent;
import android.view.View;


import com.vallenix.engine.client.EngineCallGuard;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * Static entry points for the local camera, screen recording and face check. Every call returns -1
 * when EngineCallGuard.acquire() is false.
 */
public class LocalEngine {

    public static int registerEngineCallback(LocalEngineCallback callback) {
        // If EngineCallGuard.acquire() is false, -1 is returned without calling EngineCallGuard.release(). Release
        // runs only on paths where EngineCallGuard.acquire() returned true.
        if (EngineCallGuard.acquire()) {
            try {
                // A null from getInstance() or getLocal() shows up here as a NullPointerException
                // and becomes -1. The caller therefore gets the same value whether the guard
                // refused or the engine side was missing.
                return EngineManager.getInstance().getLocal().registerEngineCallback(callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                // Runs after the return value above has been computed, so the guard is held for
                // the whole delegate call.
                EngineCallGuard.release();
            }
        }
        return -1;
    }

    public static int openCamera(View cameraSurfaceView, CameraEventsHandler cameraEventsHandler) {
        if (EngineCallGuard.acquire()) {
            try {
                // Both arguments are passed through unchanged. Only NullPointerException is
                // caught, so any other runtime exception from openCamera reaches the caller after
                // the guard is released.
                return EngineManager.getInstance().getLocal().openCamera(cameraSurfaceView, cameraEventsHandler);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineCallGuard.release();
            }
        }
        return -1;
    }
    
    public static int closeCamera() {
        if (EngineCallGuard.acquire()) {
            try {
                return EngineManager.getInstance().getLocal().closeCamera();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineCallGuard.release();
            }
        }
        return -1;
    }
    
    public static int setCameraRotation(int degree) {
        if (EngineCallGuard.acquire()) {
            try {
                // The degree value is forwarded as given, with no range check here.
                return EngineManager.getInstance().getLocal().setCameraRotation(degree);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineCallGuard.release();
            }
        }
        return -1;
    }
    
    public static int setPermissionData(Intent data) {
        if (EngineCallGuard.acquire()) {
            try {
                return EngineManager.getInstance().getLocal().setPermissionData(data);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineCallGuard.release();
            }
        }
        return -1;
    }

    public static int startScreenRecord(String fullFileName, String tmpDirPath, ScreenRecordCropConfig cropConfig) {

        if (EngineCallGuard.acquire()) {
            try {
                return EngineManager.getInstance()
                    .getLocal()
                    .startScreenRecord(fullFileName, tmpDirPath, cropConfig);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineCallGuard.release();
            }
        }
        return -1;
    }

    public static int stopScreenRecord(Boolean concatEnabled) {
        if (EngineCallGuard.acquire()) {
            try {
                return EngineManager.getInstance().getLocal().stopScreenRecord(concatEnabled);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineCallGuard.release();
            }
        }
        return -1;
    }

    public static int pauseScreenRecord() {
        if (EngineCallGuard.acquire()) {
            try {
                return EngineManager.getInstance().getLocal().pauseScreenRecord();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineCallGuard.release();
            }
        }
        return -1;
    }

    public static int resumeScreenRecord() {
        if (EngineCallGuard.acquire()) {
            try {
                return EngineManager.getInstance().getLocal().resumeScreenRecord();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineCallGuard.release();
            }
        }
        return -1;
    }

    public static int startFaceCheck(FaceCheckCallback callback) {
        // Uses an early return instead of wrapping the body in the if; a refused guard still gives
        // -1.
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            return EngineManager.getInstance().getLocal().startFaceCheck(callback);
        } catch (Exception e) {
            Logger.e("RecordEngine", "startFaceCheck Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        // Reached only when the try threw, because a normal return leaves from inside the try.
        return -1;
    }

    public static int stopFaceCheck() {
        if (!EngineCallGuard.acquire()) {
            return -1;
        }
        try {
            return EngineManager.getInstance().getLocal().stopFaceCheck();
        } catch (Exception e) {
            Logger.e("RecordEngine", "stopFaceCheck Exception: " + e);
        } finally {
            EngineCallGuard.release();
        }
        return -1;
    }
}
