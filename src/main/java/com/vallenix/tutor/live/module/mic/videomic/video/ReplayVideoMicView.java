/*
 * Declares the replay host's contract: a coroutine scope that may supply a replay engine
 * controller.
 */
package com.vallenix.tutor.live.module.mic.videomic.video;

import com.vallenix.tutor.live.engine.ReplayEngineController;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.Nullable;

public interface ReplayVideoMicView extends CoroutineScope {
    @Nullable
    ReplayEngineController getReplayEngineCtrl();
}
