/*
 * Turns video player events into a single callback: start events are ignored, and each completion
 * invokes the given function once.
 */
package com.elmedor.pigeon.module.material;

import com.elmedor.pigeon.module.video.VideoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoCompletionListener implements VideoPlayer.VideoPlayerListener {
    public final Function0<Unit> callback;

    public VideoCompletionListener(final Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
        callback.invoke();
    }
}
