/*
 * Reports a MediaPlayer error to the player along with the stored text, source and both error
 * codes, then invokes the optional callback with false.
 */
package com.elmedor.audio.tts.player;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;

public final class CallbackErrorListener implements MediaPlayer.OnErrorListener {
    public final YYAudioPlayer player;
    public final String text;
    public final String source;
    public final Function1 callback;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        player.onPlaybackError(text, source, what, extra, null);
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener for this failure.
        return true;
    }

    public CallbackErrorListener(YYAudioPlayer player, String text, String source, Function1 callback) {
        this.player = player;
        this.text = text;
        this.source = source;
        this.callback = callback;
    }
}
