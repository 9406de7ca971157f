package com.vallenix.engine.playerv2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Snapshot of player state. The array fields start empty rather than null, so callers can iterate
 * them without a null check.
 */
public class YLPlayerPlaybackStatus {

    /** 播放状态的定义  */


    public static final int STATE_IDLE = 0;
    public static final int STATE_START = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_ERROR = 5;

    /**
     * Source-only marker for int fields that hold one of the STATE_ values. It leaves nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    /**
     * status value.
     */
    public @YLPlayerPlaybackStatus.State int state = YLPlayerPlaybackStatus.STATE_IDLE;

    /**
     * video params.
     */
    public YLPlayerVideoParams[] videoParams = new YLPlayerVideoParams[0];

    /**
     * video index.
     */
    public long playingSegmentIndex = -1;
    /**
     * -1 in either segment index means no segment is playing or loading yet.
     */
    public long loadingSegmentIndex = -1;

    /**
     * error info.
     */
    public YLPlayerErrorInfo errorInfo;

    /**
     * duration
     */
    public long[] durations = new long[0];

    /**
     * Data Sources.
     */
    public YLPlayerDataSource[] datasources = new YLPlayerDataSource[0];


    /**
     * buffering flag.
     */
    public boolean buffering = false;

    /**
     * the percent of the received frame data.
     */
    public long bufferingPercent = 100;

    /**
     * playback position MS.
     */
    public long currentPositionMs;

    /**
     * playable position MS.
     */
    public long playablePositionMs;

    /**
     * seeking flag.
     */
    public boolean seeking = false;

    /**
     * first video frame rendered flag.
     */
    public boolean firstVideoFrameRendered = false;

    /**
     * first audio sample rendered flag.
     */
    public boolean firstAudioFrameRendered = false;

    /**
     * get current playback speed
     */
    public float playRate = 1.0f;

    /**
     * get current played video track id
     */
    public int currentVideoTrackId = -1;

    /**
     * get current switching video track id
     */
    public int switchingVideoTrackId = -1;

    /**
     * get current played audio track id
     */
    public int currentAudioTrackId = -1;

    /**
     * get current switching audio track id
     */
    public int switchingAudioTrackId = -1;

    /**
     * track infos
     */
    public YLPlayerTrackInfo[] trackInfos = new YLPlayerTrackInfo[0];

    /**
     * ioSpeed Bytes Per Second
     */
    public long ioSpeedBytesPerSecond;
}
