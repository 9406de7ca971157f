/*
 * Forwards a MediaPlayer completion to the player's completion handler first, then invokes the
 * callback, if one was given, with true; a null callback is skipped.
 */
package com.elmedor.audio.tts.player;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;

public final class CallbackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final YYAudioPlayer player;
    public final Function1 callback;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        player.onPlaybackCompleted();
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
    }

    public CallbackCompletionListener(YYAudioPlayer player, Function1 callback) {
        this.player = player;
        this.callback = callback;
    }
}
