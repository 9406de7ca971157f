/*
 * Wraps a native media track editor: the constructor creates a native editor handle and a native
 * export callback handle, and each insert, append, delete, replace and duration call passes the
 * editor handle to native code and returns its int result. An export hands over the callback
 * handle and stores the caller's callback; the public onExportSegInfo, onExportProgress and
 * onExportFinish methods then collect segment data and deliver progress and the final status. Only
 * one export may be pending, and while it is, new exports and release return -1. Calls are meant
 * to come from the thread whose Looper was current at construction, but checkCallThread only logs
 * a mismatch.
 */
package com.vallenix.engine.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.engine.common.Logger;

import java.util.ArrayList;

public class YLMediaTrackEditor {
    private static final String TAG = "YLMediaTrackEditor";

    // native function
    private static native String nativeMediaTrackGetErrorMessage(int errorCode);

    private native long nativeCreateMediaTrackEditor();

    private native long nativeCreateExportCallback();

    private native void nativeDestroyMediaTrackEditor(long id);

    private native void nativeDestroyExportCallback(long callbackId);

    private native int nativeMediaTrackInsert(long id, String mediaPath, int insertPosMs);

    private native int nativeMediaTrackDelete(long id, int startPosMs, int endPosMs);

    private native int nativeMediaTrackReplace(long id, String replacePath, int startPosMs, int endPosMs);

    private native int nativeMediaTrackExport(long id, String exportPath, long callbackId);

    private native int nativeMediaTrackAppend(long id, String mediaPath);

    private native int nativeGetMediaTrackDurationMs(long id);

    /**
     * Native editor handle passed to every edit call; set to 0 by a successful release.
     */
    private long mEditorNative;
    /**
     * Native export callback handle passed to every export; set to 0 by a successful release.
     */
    private long mCallbackNative;

    /**
     * A non-null value here or in the next field marks an export as pending; the two export
     * methods keep at most one of them set at a time.
     */
    private ExportStatusCallback mExportCallback;
    private ExportStatusCallbackWithSegInfo mExportCallbackWithSegInfo;

    /**
     * One instance is reused for every export: cleared when an export starts, filled by
     * onExportSegInfo, and the same object is handed to the callback on finish.
     */
    private ExportResultInfo exportResultInfo;
    private Handler mHandler;

    /**
     * Logs only and does not throw or return early, so the calling method still goes on to the
     * native call.
     */
    private void checkCallThread() {
        if (mHandler.getLooper() != Looper.myLooper()) {
            Logger.e(TAG, "call on a different thread which is not supported");
        }
    }

    public YLMediaTrackEditor() {
        mEditorNative = nativeCreateMediaTrackEditor();
        mCallbackNative = nativeCreateExportCallback();
        // Binds callback delivery to the constructing thread's Looper, or to the main Looper when
        // that thread has none, such as a plain worker thread.
        mHandler = new Handler((Looper.myLooper() != null) ? Looper.myLooper(): Looper.getMainLooper());
        exportResultInfo = new ExportResultInfo();
    }

    static public String getErrorMessage(int errorCode) {
        return nativeMediaTrackGetErrorMessage(errorCode);
    }

    public int getMediaTrackDurationMs() {
        checkCallThread();
        return nativeGetMediaTrackDurationMs(mEditorNative);
    }

    public int mediaTrackAppend(String mediaPath) {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor mediaTrackAppend mediaPath:" + mediaPath);
        return nativeMediaTrackAppend(mEditorNative, mediaPath);
    }

    public int mediaTrackDelete(int startPosMs, int endPosMs) {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor mediaTrackDelete statPosMs:" + startPosMs + " endPosMs:" + endPosMs);
        return nativeMediaTrackDelete(mEditorNative, startPosMs, endPosMs);
    }

    public int mediaTrackExport(String outputPath, ExportStatusCallback callback) {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor mediaTrackExport");
        // Either pending callback blocks a second export, whichever export method started the
        // first.
        if ((mExportCallback != null) || (mExportCallbackWithSegInfo != null)) {
            Logger.e(TAG, "an export call is already started and not finished yet!!!");
            return -1;
        }
        mExportCallback = callback;
        // Resets the segment list and durationMs for this export.
        exportResultInfo.segmentInfos.clear();
        // Cleared here because onExportSegInfo only adds, so results from the previous export
        // would otherwise carry over.
        exportResultInfo.durationMs = 0;
        return nativeMediaTrackExport(mEditorNative, outputPath, mCallbackNative);
    }

    public int mediaTrackExportWithSegInfo(String outputPath, ExportStatusCallbackWithSegInfo callback) {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor mediaTrackExportWithSegInfo");
        if ((mExportCallbackWithSegInfo != null) || (mExportCallback != null)) {
            Logger.e(TAG, "an export call is already started and not finished yet!!!");
            return -1;
        }
        mExportCallbackWithSegInfo = callback;
        exportResultInfo.segmentInfos.clear();
        exportResultInfo.durationMs = 0;
        return nativeMediaTrackExport(mEditorNative, outputPath, mCallbackNative);
    }

    public int mediaTrackInsert(String mediaPath, int insertPosMs) {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor mediaTrackInsert mediaPath:" + mediaPath + " insertPosMs:" + insertPosMs);
        return nativeMediaTrackInsert(mEditorNative, mediaPath, insertPosMs);
    }

    public int mediaTrackReplace(String mediaPath, int startPosMs, int endPosMs) {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor mediaTrackReplace mediaPath:" + mediaPath + " startPosMs:" + startPosMs + " endPosMs:" + endPosMs);
        return nativeMediaTrackReplace(mEditorNative, mediaPath, startPosMs, endPosMs);
    }

    /**
     * The work is posted to mHandler, so the user callback runs on the editor's thread whatever
     * thread calls this method.
     */
    public void onExportFinish(int errorCode, String message) {
        Logger.i(TAG, "onExportFinish code: " + errorCode + " message: " + message);
        mHandler.post(new Runnable() {
            public void run() {
                if (mExportCallback != null)
                {
                    Logger.i(TAG, "onExportFinish mExportCallback code: " + errorCode + " message: " + message);
                    // The field is cleared before the callback runs, so the callback may start a
                    // new export or call release from inside onExportFinish.
                    ExportStatusCallback callback = mExportCallback;
                    mExportCallback = null;
                    callback.onExportFinish(new ExportStatus(errorCode, message));
                }

                if (mExportCallbackWithSegInfo != null) {
                    Logger.i(TAG, "onExportFinish mExportCallbackWithSegInfo code: " + errorCode + " message: " + message);
                    ExportStatusCallbackWithSegInfo callbackWithSegInfo = mExportCallbackWithSegInfo;
                    mExportCallbackWithSegInfo = null;
                    callbackWithSegInfo.onExportFinish(new ExportStatus(errorCode, message), exportResultInfo);
                }
            }
        });
    }

    /**
     * Progress goes to whichever callback is pending; if a finish was posted first, both fields
     * are null by then and the progress is dropped.
     */
    public void onExportProgress(int progress) {
        mHandler.post(new Runnable() {
            public void run() {
                if (mExportCallback != null)
                    mExportCallback.onExportProgress(progress);
                if (mExportCallbackWithSegInfo != null)
                    mExportCallbackWithSegInfo.onExportProgress(progress);
            }
        });
    }

    /**
     * Unlike progress and finish this is not posted: it updates exportResultInfo on the calling
     * thread. Total duration adds end minus start, not segDurationMs: a segment from 1000 to 4000
     * adds 3000. The index is only logged.
     */
    public void onExportSegInfo(int index, int segStartPosMs, int segDurationMs, int segEndPosMs) {
        Logger.i(TAG, "YLMediaTrackEditor onExportSegInfo index:" + index + " segStartPosMs:" + segStartPosMs + " segDurationMs:" + segDurationMs + " segEndPosMs:" + segEndPosMs);
        ExportSegmentInfo segInfo = new ExportSegmentInfo();
        segInfo.startPosMs = segStartPosMs;
        segInfo.durationMs = segDurationMs;
        segInfo.endPosMs = segEndPosMs;
        exportResultInfo.durationMs += (segEndPosMs - segStartPosMs);
        exportResultInfo.segmentInfos.add(segInfo);
    }

    /**
     * Returns -1 and keeps both native handles while an export is pending. On success both
     * handles are zeroed.
     */
    public int release() {
        checkCallThread();
        Logger.i(TAG, "YLMediaTrackEditor release");
        if ((mExportCallback != null) || (mExportCallbackWithSegInfo != null)) {
            Logger.e(TAG, "an export call is already started and not finished yet!!!");
            return -1;
        }
        // The editor handle is destroyed before the callback handle, and each handle is zeroed
        // right after its destroy call.
        nativeDestroyMediaTrackEditor(mEditorNative);
        mEditorNative = 0;
        nativeDestroyExportCallback(mCallbackNative);
        mCallbackNative = 0;
        return 0;
    }

    /**
     * Not static, so each instance holds a reference to the editor that created it.
     */
    public class ExportStatus {
        public ExportStatus(int code, String msg) {
            errorCode = code;
            message = msg;
        }

        public int errorCode;
        public String message;
    }

    public interface ExportStatusCallback {
        void onExportProgress(int percent);
        void onExportFinish(ExportStatus status);
    }

    public interface ExportStatusCallbackWithSegInfo {
        void onExportProgress(int percent);
        void onExportFinish(ExportStatus status, ExportResultInfo segInfo);
    }

    public static class ExportSegmentInfo {
        public int startPosMs;
        public int durationMs;
        public int endPosMs;
    }

    /**
     * durationMs is the sum of each segment's end minus start, built up by onExportSegInfo.
     */
    public static class ExportResultInfo {
        public int durationMs;
        public ArrayList<ExportSegmentInfo> segmentInfos;

        public ExportResultInfo() {
            segmentInfos = new ArrayList<>();
        }
    }
}
