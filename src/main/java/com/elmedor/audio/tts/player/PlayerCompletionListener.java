/*
 * Passes each MediaPlayer completion straight to the player's completion handler, without a
 * callback and without using the MediaPlayer argument.
 */
package com.elmedor.audio.tts.player;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final YYAudioPlayer player;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        player.onPlaybackCompleted();
    }

    public PlayerCompletionListener(YYAudioPlayer player) {
        this.player = player;
    }
}
