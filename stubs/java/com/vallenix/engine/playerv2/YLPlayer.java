// Stand-in for the engine's media player (playerv2; its core is native in libengine_jni.so, not
// rebuilt): plays one data source with Android's MediaPlayer ("asset:///" paths from the app's
// assets) under the given options and reports prepared, completed and errors to its listeners.
// Only the members the app calls.
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class YLPlayer {

    public interface OnPreparedListener {
        void onPrepared(YLPlayer player);
    }

    public interface OnErrorListener {
        void OnError(YLPlayer player, int what, int extra);
    }

    public interface OnCompletedListener {
        void OnCompleted(YLPlayer player);
    }

    /** The engine's code for a source that can't be opened. */
    private static final int ERROR_OPEN_INPUT = -1003;
    private static final String ASSET = "asset:///";

    private final Context context;
    private final MediaPlayer player = new MediaPlayer();
    private YLPlayerOptions options = new YLPlayerOptions();
    private YLPlayerDataSource source;
    private float playRate = 1.0f;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnCompletedListener onCompletedListener;

    public YLPlayer(Context context) {
        this.context = context;
        player.setOnPreparedListener(mp -> {
            if (playRate != 1.0f) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(playRate));
            }
            if (options.startOnPrepared) {
                mp.start();
            }
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletedListener != null) onCompletedListener.OnCompleted(this);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (onErrorListener != null) onErrorListener.OnError(this, what, extra);
            return true;
        });
    }

    public void setOptions(YLPlayerOptions options) {
        this.options = options;
    }

    public boolean setPlayRate(float rate) {
        playRate = rate;
        return true;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletedListener(OnCompletedListener listener) {
        onCompletedListener = listener;
    }

    public void setDataSource(YLPlayerDataSource source, boolean reset) {
        this.source = source;
    }

    /** Opens the source and prepares it; an error reaches the error listener. */
    public boolean prepare() {
        try {
            String path = source.path;
            if (path.startsWith(ASSET)) {
                try (AssetFileDescriptor fd = context.getAssets().openFd(path.substring(ASSET.length()))) {
                    player.setDataSource(fd);
                }
            } else {
                player.setDataSource(path);
            }
            float mute = options.mute ? 0f : 1f;
            player.setVolume(options.leftVolume * mute, options.rightVolume * mute);
            player.setLooping(options.looping);
            player.prepareAsync();
            return true;
        } catch (Exception e) {
            if (onErrorListener != null) onErrorListener.OnError(this, ERROR_OPEN_INPUT, 0);
            return false;
        }
    }

    public boolean play() {
        player.start();
        return true;
    }

    public boolean destroy() {
        player.release();
        return true;
    }
}
