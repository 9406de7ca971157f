/*
 * Wraps WebRTC's ScreenCapturerAndroid as a render source. The constructor binds the capturer to
 * the inherited surfaceTextureHelper with this class as observer, and starts a handler thread that
 * runs only a delayed liveness check. startCapture resets the counters, starts the capturer and
 * posts that check, which reports an error through the callback if no frame was counted within
 * five seconds. onFrameCaptured drops the first six frames of each run, counts the rest and
 * forwards them with newFrameReady. stopCapture cancels the check and stores the run's average
 * frame rate for getSourceFpsTotal.
 */
package com.vallenix.engine.render.source;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.base.Frame;

import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.TextureProcessMatrix;
import org.webrtc.VideoCapturer;

public class ScreenRenderSource extends RenderSource implements VideoCapturer.CapturerObserver {
    private static final String TAG = "ScreenRenderSource";
    /**
     * Delay in milliseconds before the liveness check runs after startCapture.
     */
    private static final int SOURCE_ALIVE_DETECT_TIME = 5000;
    /**
     * Number of frames discarded at the start of each run; they are unlocked but never counted.
     */
    private static final int STARTUP_FRAME_NUM = 6;
    private ScreenCapturerAndroid mScreenCapturerAndroid;
    private HandlerThread mDeliverThread = null;
    private Handler mDeliverHandler = null;
    private Object frameCountLock = new Object();
    /**
     * Frames counted since the last startCapture; volatile because the liveness check reads it on
     * the delivery thread.
     */
    private volatile long sourceFrameCount = 0;
    private long duration = 0;
    private long startTime = 0;
    private float sourceFPS = 0;
    private int incomingFrameNum = 0;
    private ScreenRenderSourceCallback screenRenderSourceCallback = null;

    public ScreenRenderSource(Context context, Intent permissionData, MediaProjection.Callback mediaProjectionCallback, ScreenRenderSourceCallback callback) {
        super(context);
        mScreenCapturerAndroid = new ScreenCapturerAndroid(permissionData, mediaProjectionCallback);
        // Registers this object as observer, so captured frames arrive in onFrameCaptured.
        mScreenCapturerAndroid.initialize(surfaceTextureHelper, context, this);
        mDeliverThread = new HandlerThread("ScreenCaptureDeliver");
        mDeliverThread.start();
        mDeliverHandler = new Handler(mDeliverThread.getLooper());
        screenRenderSourceCallback = callback;
        Logger.i(TAG, "ScreenRenderSource ctor");
    }

    public void changeCaptureFormat(int width, int height, int framerate) {
        mScreenCapturerAndroid.changeCaptureFormat(width, height, framerate);
    }

    /**
     * Average from the last stopCapture; 0 before any stop or when that run had zero duration.
     */
    public float getSourceFpsTotal(){
        return sourceFPS;
    }

    @Override
    public void onFrameCaptured(final Frame frame) {
        // Skip first STARTUP frames
        if (incomingFrameNum < STARTUP_FRAME_NUM) {
            incomingFrameNum ++;
            frame.unLock();
            return;
        }
        sourceFrameCount ++;
        if (sourceFrameCount % 150 == 0){
            long elapsed = SystemClock.elapsedRealtime();
            long currFPS = 1000 * sourceFrameCount / (elapsed - startTime);
        }
        newFrameReady(frame, 0);
    }

    @Override
    public void onCapturerStarted(boolean success) {
    }

    @Override
    public void onCapturerStopped() {

    }

    @Override
    public void onByteBufferFrameCaptured(byte[] data, int width, int height, long timeStamp, int rotation, long ffmpegTimeStamp) {
    }

    @Override
    public void release() {
        // Removing pending callbacks keeps the liveness check from firing after release.
        mScreenCapturerAndroid.dispose();
        mDeliverHandler.removeCallbacksAndMessages(null);
        mDeliverThread.quit();
        super.release();
    }

    /**
     * Fits the source aspect width×height inside realWidth×realHeight: the smaller scale decides
     * which side is fixed, and the other side is scaled and rounded down to a multiple of 4.
     * Example: 1080×1920 into 720×720 gives scales 0.667 and 0.375, so height stays 720 and width
     * becomes 405 & ~3 = 404.
     */
    public void setDestVideoSize(int width, int height, int realWidth, int realHeight) {
        // Output width & height are aligned down to a multiple of 4
        TextureProcessMatrix textureProcessMatrix = new TextureProcessMatrix();
        float outWidthScale = realWidth / (float)width;
        float outHeightScale = realHeight / (float)height;
        if (outWidthScale < outHeightScale) {
            textureProcessMatrix.setOutputSize(realWidth, ( (int) (height * outWidthScale) ) & (~3));
        } else {
            textureProcessMatrix.setOutputSize( ( (int) (width * outHeightScale) ) & (~3), realHeight);
        }
        surfaceTextureHelper.setTextureProcessMatrix(textureProcessMatrix);
    }

    public int startCapture(int videoWidth, int videoHeight, int videoFPS) {
        Logger.i(TAG, "startCapture, width " + videoWidth + " height " + videoHeight + " fps " + videoFPS);
        // Resets the start time and counters so the frame rate and liveness check cover only this
        // run.
        startTime = SystemClock.elapsedRealtime();
        sourceFrameCount = 0;
        duration = 0;
        incomingFrameNum = 0;
        surfaceTextureHelper.setFrameRate(videoFPS);
        try {
            mScreenCapturerAndroid.startCapture(videoWidth, videoHeight, videoFPS);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Logger.i(TAG, "startCapture failed with exception: " + e.toString());
            return -1;
        }
        // In case no source frames.
        mDeliverHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sourceFrameCount == 0) {
                    if (screenRenderSourceCallback != null) {
                        screenRenderSourceCallback.onScreenCaptureError(0);
                    }
                    Logger.i(TAG, "startCapture, no source frame in " + SOURCE_ALIVE_DETECT_TIME + " ms.");
                }
            }
        }, SOURCE_ALIVE_DETECT_TIME);
        Logger.i(TAG, "startCapture success");
        return 0;
    }

    public void stopCapture(){
        mScreenCapturerAndroid.stopCapture();
        // Cancels a pending liveness check so that stopping within five seconds is not reported as
        // missing frames.
        mDeliverHandler.removeCallbacksAndMessages(null);
        long elapsed = SystemClock.elapsedRealtime();
        duration = elapsed - startTime;
        // elapsedRealtime has millisecond resolution, so a stop in the same millisecond would
        // divide by zero.
        if (duration == 0) {
            sourceFPS = 0;
            Logger.e(TAG, "ScreenRenderSource.stopCapture, no duration");
            return;
        }
        synchronized (frameCountLock) {
            if (sourceFrameCount == 0) {
                Logger.e(TAG, "ScreenRenderSource.stopCapture, no sourceFrameCount");
            }
            // Example: 300 counted frames over 10000 ms gives 30.0; startup frames are excluded
            // from the count.
            sourceFPS = 1000.0f * sourceFrameCount / duration;
        }
    }
}
