/*
 * Reports a MediaPlayer error to the player with an empty text and the stored source, then returns
 * true so MediaPlayer treats the error as handled.
 */
package com.elmedor.audio.tts.player;

import android.media.MediaPlayer;

public final class ErrorReportListener implements MediaPlayer.OnErrorListener {
    public final YYAudioPlayer player;
    public final String source;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.player.onPlaybackError("", this.source, what, extra, null);
        return true;
    }

    public ErrorReportListener(YYAudioPlayer player, String source) {
        this.player = player;
        this.source = source;
    }
}
