package com.vallenix.engine.sdk.api;

import android.view.View;

/**
 * All twenty methods are abstract with no default bodies, so an implementer must supply every one,
 * even for events it ignores.
 */
public interface RecordEngineCallback {

    /**
     * the engine error
     * @param type the error type
     */
    void onError(int type);

    /**
     * send the render view to upper layer
     * @param textureView teh render view to deal with camera and ai feature
     */
    void onRenderViewReady(View textureView);

    /**
     * send the start record message to upper layer
     */
    void onRecordStart();

    /**
     * send the pause record message to upper layer
     */
    void onRecordPause();

    /**
     * send the resume record message to upper layer
     */
    void onRecordResume();

    /**
     * send the stop record message to upper layer
     */
    void onRecordStop(String savePath);

    /**
     * send the delete last segment done message to upper layer
     */
    void onRecordDeleteLastDone(int recordProgressMs);

    /**
     * 录制伴音完成回调
     */
    void onRecordKSongAACFileFinished(String path);

    /**
     * send the onPreviewStart message to upper layer
     */
    void onPreviewStart(boolean isHuaweiMagicWindow);

    /**
     * send the camera switch done message to upper layer
     */
    void onCameraSwitchDone(boolean isHuaweiMagicWindow);

    /**
     * 加载AI资源完成回调
     */
    void onAIResourceLoaded(int resType);

    /**
     * 伴音加载完毕
     */
    void onSoloAudioPrepared();

    /**
     * 伴唱视频加载完毕
     */
    void onSoloPIPPrepared();

    /**
     * 伴唱准备完毕
     */
    void onChorusVideoPrepared();

    /**
     * Scene, instruction and sound events come as start/end pairs, each identified only by a name
     * string.
     */
    void onSceneStart(String name);

    void onSceneEnd(String name);

    void onInstructionStart(String name);

    void onInstructionEnd(String name);

    void onSoundStart(String name);

    void onSoundEnd(String name);
}
