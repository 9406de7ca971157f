/*
 * Static facade over the YLCameraModuleImpl singleton for opening, closing and switching cameras,
 * taking pictures and reading face detection results. Calls are serialised through the impl's
 * read-write lock: openCamera and closeCamera take the write lock, and the others take the read
 * lock. Switches, pictures and face queries may therefore overlap each other but not an open or
 * close made through this class. Every lock attempt uses tryLock, so a contended call does not
 * wait but fails at once with -1, or null for getFaceDetectResult, and caught exceptions are
 * logged and mapped the same way.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.YLCameraModuleImpl;

/**
 * 摄像头模块
 */
public class YLCameraModule {
    /**
     * This log tag is used by every method here, and its text is the impl class's name rather than
     * this class's name.
     */
    private static final String TAG = "YLCameraModuleImpl";

    public enum YLCameraType {
        Front,  /// 前置摄像头
        Back,   /// 后置摄像头
    }

    /** 镜像类型
     *
     */
    public enum YLCameraMirrorType {
        /**镜像垂直翻转*/
        MirrorVertical,
        /**镜像水平翻转*/
        MirrorHorizenta,
        /**不镜像*/
        None
    }

    /**
     * 打开摄像头配置信息
     */
    static public class YLCameraModuleConfig {
        /**
         * cameraType and cameraMirrored stay null unless the caller sets them, and the config
         * object is handed unchanged to the impl.
         */
        public YLCameraType cameraType;         /// 摄像头型
        public YLCameraMirrorType cameraMirrored;    /// 镜像处理
        public boolean needBeauty = false;
    }

    public static class YLPictureConfig{
        public int width;      /* 图片的宽 */
        public int height;     /* 图片的高 */
    }
    /**
     * 打开摄像机模块
     * param: cameraConfig             设置摄像机信息
     * param: cameraModuleCallback     设置摄像机状态信息回调
     */
    public static int openCamera(YLCameraModuleConfig cameraConfig, YLCameraModuleCallback cameraModuleCallback) {
        // tryLock returns at once, so if another thread holds the lock in either mode, open is
        // refused with -1 instead of waiting.
        if(YLCameraModuleImpl.getInstance().getRwLock().writeLock().tryLock())
        {
            try {
                return YLCameraModuleImpl.getInstance().openCamera(cameraConfig,cameraModuleCallback);
            } catch (Exception e) {
                Logger.e(TAG, "openCamera Exception: " + e);
                return -1;
            } finally {
                // Unlock runs only after a successful tryLock, covering both the normal return and
                // the logged exception.
                YLCameraModuleImpl.getInstance().getRwLock().writeLock().unlock();
            }
        }
        return -1;

    }

    /**
     * 关闭摄像机模块
     */
    public static int closeCamera() {
        if(YLCameraModuleImpl.getInstance().getRwLock().writeLock().tryLock())
        {
            try {
                return YLCameraModuleImpl.getInstance().closeCamera();
            } catch (Exception e) {
                Logger.e(TAG, "closeCamera Exception: " + e);
                return -1;
            } finally {
                YLCameraModuleImpl.getInstance().getRwLock().writeLock().unlock();
            }
        }
        return -1;

    }

    /**
     * 切换当前使用的摄像机
     */
    public static int switchCamera(YLCameraModuleConfig cameraConfig) {
        // Several threads can hold the read lock together for switches and pictures, but it is
        // refused while open or close holds the write lock.
        if(YLCameraModuleImpl.getInstance().getRwLock().readLock().tryLock())
        {
            try{
                return YLCameraModuleImpl.getInstance().switchCamera(cameraConfig);
            }catch (Exception e) {
                Logger.e(TAG, "switchCamera Exception: " + e);
                return -1;
            } finally {
                YLCameraModuleImpl.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;

    }

    /**
     * 进行拍照
     */
    public static int takePicture(YLPictureConfig pictureConfig) {
        if(YLCameraModuleImpl.getInstance().getRwLock().readLock().tryLock())
        {
            try {
                return YLCameraModuleImpl.getInstance().takePicture(pictureConfig);
            } catch (Exception e) {
                Logger.e(TAG, "takePicture Exception: " + e);
                return -1;
            } finally {
                YLCameraModuleImpl.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;

    }

    /**
     *  获取当前帧的人脸信息
     */
    public static FaceDetectResult getFaceDetectResult() {
        // A null result covers both a busy lock and a caught exception, and callers cannot tell
        // the two apart.
        if(YLCameraModuleImpl.getInstance().getRwLock().readLock().tryLock())
        {
            try {
                return YLCameraModuleImpl.getInstance().getFaceDetectResult();
            } catch (Exception e) {
                Logger.e(TAG, "takePicture Exception: " + e);
                return null;
            } finally {
                YLCameraModuleImpl.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }
}
