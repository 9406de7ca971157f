package com.elmedor.audio.tts.player;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function2;

/**
 * Starts the prepared clip from the given fraction of its length (0 is the beginning) and reports
 * the clip's duration and that fraction.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final YYAudioPlayer player;
    public final float progress;
    public final MediaPlayer mediaPlayer;
    public final Function2 onStart;

    public PlayerPreparedListener(YYAudioPlayer player, float progress, MediaPlayer mediaPlayer, Function2 onStart) {
        this.player = player;
        this.progress = progress;
        this.mediaPlayer = mediaPlayer;
        this.onStart = onStart;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // A player replaced or released meanwhile is not started.
        if (player.getMediaPlayer() != mediaPlayer) {
            return;
        }
        int duration = mediaPlayer.getDuration();
        if (progress > 0f && progress < 1f) {
            mediaPlayer.seekTo((int) (duration * progress));
        }
        mediaPlayer.start();
        onStart.invoke((long) duration, progress);
    }
}
