/*
 * Static front end to one ScreenRecorder shared by all callers. Each public entry point runs its
 * body through runSurroundWithTryCatch, which is static synchronized, so calls run one at a time
 * and any exception becomes -1. CreateScreenRecordEngine must come first: it loads server
 * parameters, creates the recorder and drops it if creation fails. Without a recorder, the other
 * calls return -1, except Destroy, which returns 0. StartScreenRecord fills in the server frame
 * rate when the config's rate is 0 or below, and passes the server sync flag.
 */
package com.vallenix.engine.sdk.api;

import android.content.Intent;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.screen.ScreenRecorder;
import com.vallenix.engine.sdk.impl.EngineManager;

import org.json.JSONException;
import org.json.JSONObject;

public class YLScreenRecordEngine {
    private static final String TAG = "YLScreenRecordEngine";
    /**
     * Null until a create succeeds; set back to null by Destroy or by a failed create.
     */
    private static ScreenRecorder screenRecorder;

    // Get params from server
    // screen capture fps
    private static int screenCaptureFpstFromServer = 15;
    // whether the video encode sync strategy is enabled
    private static boolean useSyncStrategyFromServer = false;

    /**
     * An empty or null params string changes nothing. The screenCaptureParams value is read with
     * getString and parsed again as its own JSON object. Each setting changes only if its key is
     * present: if it holds framerate 20 and no sync key, the frame rate becomes 20 and the sync
     * flag keeps its old value. A parse error is logged, and any value read before the error stays
     * in place.
     */
    private static void getParamsFromServer() {
        String engineParams = EngineManager.getInstance().GetEngineParams();
        if (engineParams != null && engineParams.length() > 0) {
            try {
                JSONObject engineParamsJson = new JSONObject(engineParams);
                if (engineParamsJson.has("screenCaptureParams")) {
                    String screenCaptureParams = engineParamsJson.getString("screenCaptureParams");
                    JSONObject screenCaptureParamJsonObject = new JSONObject(screenCaptureParams);
                    if (screenCaptureParamJsonObject.has("framerate")) {
                        screenCaptureFpstFromServer = screenCaptureParamJsonObject.getInt("framerate");
                    }
                    if (screenCaptureParamJsonObject.has("enableVideoEncodeSyncStrategy")) {
                        useSyncStrategyFromServer = screenCaptureParamJsonObject.getBoolean("enableVideoEncodeSyncStrategy");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.e(TAG, "Get params from server failed : " + e.toString());
            }
        }
    }

    public interface CodeBlockInterface {
        int run();
    }

    /**
     * Locks on the class and catches every Exception, including a NullPointerException from a null
     * config. A -1 from a caught exception looks the same as a -1 returned by the recorder.
     */
    private static synchronized int runSurroundWithTryCatch(CodeBlockInterface cbi) {
        try {
            return cbi.run();
        } catch (Exception e) {
            Logger.e(TAG, "runSurroundWithTryCatch failed : " + e.toString());
            return -1;
        }
    }

    public static int CreateScreenRecordEngine(YLScreenRecordCallback screenRecordCallback) {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                Logger.i(TAG, "call CreateScreenRecordEngine function !");
                // A second create without Destroy returns -1 and keeps the existing recorder.
                if (screenRecorder != null) {
                    Logger.e(TAG, "Screen record alreay created !");
                    return -1;
                }

                // Server params are loaded again on each create, before the recorder is built, so
                // the next StartScreenRecord sees them.
                getParamsFromServer();

                screenRecorder = new ScreenRecorder();
                int errCode = screenRecorder.createScreenRecord(screenRecordCallback);

                // create failed, drop the recorder
                if (errCode < 0) {
                    screenRecorder = null;
                    Logger.e(TAG, "Create Screen Record failed !");
                }

                return errCode;
            }
        });
    }

    public static int DestroyScreenRecordEngine() {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                // Calling Destroy again, or before any create, is a no-op that still returns 0.
                if (screenRecorder != null) {
                    screenRecorder.release();
                    screenRecorder = null;
                }
                return 0;
            }
        });
    }

    public static int PauseScreenRecord() {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                if (screenRecorder != null) {
                    return screenRecorder.pauseRecord();
                }
                return -1;
            }
        });
    }

    public static int ResumeScreenRecord() {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                if (screenRecorder != null) {
                    return screenRecorder.resumeRecord();
                }
                return -1;
            }
        });
    }

    public static int SetPermissionData(Intent permissionData) {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                if (screenRecorder != null) {
                    return screenRecorder.setPermissionData(permissionData);
                }
                return -1;
            }
        });
    }

    public static int StartScreenRecord(YLScreenRecordConfig cfg) {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                if (screenRecorder == null) {
                    Logger.e(TAG, "screenRecord is null ! Can't work!");
                    return -1;
                }

                // The caller's config is never changed: a copy is built only when needed. With fps
                // 0 and a server rate of 15, the copy carries 15; with fps 30, cfg is passed as
                // is.
                YLScreenRecordConfig newCfg = cfg;
                if (cfg.getVideoEncFps() <= 0) {
                    newCfg = new YLScreenRecordConfig.Builder(cfg).setVideoEncFps(screenCaptureFpstFromServer).build();
                }

                // Negative codes are only logged here; the recorder is kept, unlike a failed
                // create.
                int errCode = screenRecorder.startScreenRecord(newCfg, useSyncStrategyFromServer);
                if (errCode < 0 ) {
                    Logger.e(TAG, "screenRecord startScreenRecord failed !! errorcode:" + errCode);
                }
                return errCode;
            }
        });
    }

    public static int StopScreenRecord(Boolean waitFile) {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                if (screenRecorder != null) {
                    return screenRecorder.stopRecord(waitFile);
                }
                return -1;
            }
        });
    }
}
