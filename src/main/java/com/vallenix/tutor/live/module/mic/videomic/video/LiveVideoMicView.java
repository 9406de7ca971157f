/*
 * Declares what the live video-mic panel needs from its host: a coroutine scope, a permission-hint
 * dialog and an optional engine controller.
 */
package com.vallenix.tutor.live.module.mic.videomic.video;

import com.vallenix.tutor.live.engine.LiveEngineController;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.Nullable;

public interface LiveVideoMicView extends CoroutineScope {
    // 权限弹框
    void showNeedPermissionHintDialog();

    @Nullable
    LiveEngineController getLiveEngineCtrl();
}
