/*
 * Snapshot of replay status that getState returns, either filled in by native or as a default.
 * Fields are public and mutable. The defaults describe an idle engine: no room, position and
 * duration 0, play rate 1.0, no streams and a zero error.
 */
package com.vallenix.engine.replay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class YLReplayEngineState {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReplayState{}
    /**
     * Values used in state; the annotation has SOURCE retention, so any int can be stored at run
     * time.
     */
    public final static int REPLAY_STATE_IDLE           = 0;
    public final static int REPLAY_STATE_PLAY           = 1;
    public final static int REPLAY_STATE_PAUSE          = 2;
    public final static int REPLAY_STATE_COMPLETED      = 3;
    public final static int REPLAY_STATE_ERROR          = 4;

    public long     roomId = 0;                     /** 房间号 */
    public boolean  live = false;                   /** 是否直播回放 */
    public long     timeToPlayMs = 0;               /** 直播回放开始播放的时间 */
    public @ReplayState int state = REPLAY_STATE_IDLE;/** 引擎状态 */
    public boolean  seeking = false;
    public boolean  buffering = false;              /** 当前是否在缓冲 */
    public float    playRate = 1.0f;

    public long positionMs = 0;                     /** 当前进度 */
    public long durationMs = 0;                     /** 总时长 */

    /**
     * Default to empty arrays, not null, so a default state can be iterated without a null check.
     */
    public YLReplayBizInfo[] videoStreams = new YLReplayBizInfo[0];              /** 当前回放视频流 */
    public YLReplayBizInfo[] audioStreams = new YLReplayBizInfo[0];              /** 当前回放音频流 */

    public static class ReplayError {
        public int     errorCode = 0;                  /** 错误码 */
        public int     subCode = 0;                    /** 二级错误码 */
    }

    /**
     * Both codes default to 0 in a fresh state.
     */
    public ReplayError error = new ReplayError();

}
