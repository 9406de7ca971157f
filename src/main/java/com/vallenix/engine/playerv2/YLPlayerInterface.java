/*
 * Contract for a segmented media player: it takes a display target, data sources, subtitles and
 * options, runs the prepare, play, pause and destroy lifecycle, and handles seeking, track
 * switching and segment editing. Most commands return a boolean result. Events come back through
 * single-method listener interfaces set one per type, and the integer constants give the codes
 * carried in their what and extra arguments.
 */
package com.vallenix.engine.playerv2;

import android.view.Surface;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface YLPlayerInterface {
  /**
   * Error codes are negative, from -1000 counting down to -1014, with -1999 as the catch-all.
   */
  int PLAYERCORE_ERROR_OUT_OF_MEMORY = -1000;
  int PLAYERCORE_ERROR_INVALID_DATASOURCE = -1001;
  int PLAYERCORE_ERROR_INVALID_OPTIONS = -1002;
  int PLAYERCORE_ERROR_OPEN_INPUT = -1003;
  int PLAYERCORE_ERROR_FIND_STREAM_INFO = -1004;
  int PLAYERCORE_ERROR_CREATE_READER = -1005;
  int PLAYERCORE_ERROR_CREATE_VIDEO_DECODER = -1006;
  int PLAYERCORE_ERROR_CREATE_VIDEO_RENDERER = -1007;
  int PLAYERCORE_ERROR_INVALID_AUDIO_PARAMS = -1008;
  int PLAYERCORE_ERROR_CREATE_AUDIO_DECODER = -1009;
  int PLAYERCORE_ERROR_CREATE_AUDIO_RENDERER = -1010;
  int PLAYERCORE_ERROR_READ_FRAME = -1011;
  int PLAYERCORE_ERROR_NO_STREAM = -1012;
  int PLAYERCORE_ERROR_AUDIO_RESAMPLE = -1013;
  int PLAYERCORE_ERROR_AUDIO_TRANSLATE = -1014;
  int PLAYERCORE_ERROR_UNKNOW = -1999;

  /**
   * Codes 100 to 107 are general player events, apart from the per-component blocks below.
   */
  int PLAYERCORE_INFO_CHANEGE_STATE = 100;
  int PLAYERCORE_INFO_HAPPEN_EVENT = 101;
  int PLAYERCORE_INFO_DATASOURCE = 102;
  int PLAYERCORE_INFO_OPTIONS = 103;
  int PLAYERCORE_INFO_SELECT_CLOCK = 104;
  int PLAYERCORE_INFO_CREATE_VIDEO_DECODER = 105;
  int PLAYERCORE_INFO_CREATE_AUDIO_DECODER = 106;
  int PLAYERCORE_INFO_VIDEO_DECODER_DOWNGRADED = 107;

  /**
   * The engine lifecycle uses 300 to 303.
   */
  int PLAYERCORE_INFO_ENGINE_CREATE = 300;
  int PLAYERCORE_INFO_ENGINE_START = 301;
  int PLAYERCORE_INFO_ENGINE_STOP = 302;
  int PLAYERCORE_INFO_ENGINE_DESTROY = 303;

  /**
   * The per-component blocks are spaced 20 apart: video decoder 200, audio decoder 220, video
   * renderer 240, audio renderer 260 and reader 280. In each block, offsets 0 to 3 are create,
   * start, stop and destroy; for example, audio renderer stop is 260 + 2 = 262.
   */
  int PLAYERCORE_INFO_READER_COMPONENT_CREATE = 280;
  int PLAYERCORE_INFO_READER_COMPONENT_START = 281;
  int PLAYERCORE_INFO_READER_COMPONENT_STOP = 282;
  int PLAYERCORE_INFO_READER_COMPONENT_DESTROY = 283;
  int PLAYERCORE_INFO_READER_COMPONENT_SEEK = 284;
  int PLAYERCORE_INFO_READER_COMPONENT_SET_LOOP = 285;
  int PLAYERCORE_INFO_READER_COMPONENT_FIND_STREAM_INFO = 286;

  int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_CREATE = 200;
  int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_START = 201;
  int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_STOP = 202;
  int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_DESTROY = 203;
  int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_ACCURATE_SEEK_BEGIN = 204;
  int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_ACCURATE_SEEK_END = 205;
  int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_FIRST_FRAME_DECODED = 206;

  int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_CREATE = 220;
  int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_START = 221;
  int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_STOP = 222;
  int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_DESTROY = 223;
  int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_ACCURATE_SEEK_BEGIN = 224;
  int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_ACCURATE_SEEK_END = 225;
  int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_FIRST_FRAME_DECODED = 226;

  int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_CREATE = 240;
  int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_START = 241;
  int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_STOP = 242;
  int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_DESTROY = 243;
  int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_START_RENDER = 244;
  int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_PAUSE_RENDER = 245;
  int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_STEP_RENDER = 246;
  int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_SET_BLIND = 247;
  int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_SET_PLAYRATE = 248;
  int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_FIRST_FRAME_RENDERED = 249;

  int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_CREATE = 260;
  int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_START = 261;
  int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_STOP = 262;
  int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_DESTROY = 263;
  int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_START_RENDER = 264;
  int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_PAUSE_RENDER = 265;
  int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_SET_MUTE = 266;
  int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_SET_PLAYRATE = 267;
  int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_SET_VOLUME = 268;
  int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_FIRST_FRAME_RENDERED = 269;

  /**
   * Heads-up delay readings use codes 500 and 501.
   */
  int PLAYERCORE_HUD_INFO_AUDIO_RENDERER_DELAY_MS = 500;
  int PLAYERCORE_HUD_INFO_VIDEO_RENDERER_DELAY_MS = 501;

  /**
   * Statistics codes run 600 to 603.
   */
  int PLAYERCORE_STATISTIC_INFO_FIRST_VIDEO_FRAME_RENDERED_ELAPSED_TIME_MS = 600;
  int PLAYERCORE_STATISTIC_INFO_FIRST_AUDIO_FRAME_RENDERED_ELAPSED_TIME_MS = 601;
  int PLAYERCORE_STATISTIC_INFO_BUFFERING_DETAILS = 602;
  int PLAYERCORE_STATISTIC_INFO_SEEK_DETAILS = 603;

  int YLPLAYER_PLAYLIST_RESET = 0;
  int YLPLAYER_DATA_SOURCE_DETECT = 1;
  int YLPLAYER_DATA_SOURCE_DELETE = 2;

  @Retention(RetentionPolicy.SOURCE)
  @interface YLPlayerDurationChangedReason {}

  /**
   * Deprecated in favour of passing a Surface to setDisplaySurface together with a DisplayConfig.
   */
  @Deprecated
  void setView(View view);

  void setDisplaySurface(Surface surface, DisplayConfig config);

  /**
   * The single-source form; setDataSources takes an array, and both take a reset flag.
   */
  void setDataSource(YLPlayerDataSource source, boolean reset);

  void setDataSources(YLPlayerDataSource[] sources, boolean reset);

  void setSubtitle(YLPlayerDataSource source);

  void setSubtitles(YLPlayerDataSource[] sources);

  boolean setSegmentAutoPlay(boolean autoPlay);

  /**
   * Deprecated; setDataSource and setOptions set the same two things separately.
   */
  @Deprecated
  void setDataSourceAndOptions(YLPlayerDataSource source, YLPlayerOptions options);

  void setPreferredResolution(int resX, int resY);
  /**
   * The track switch is keyed by switchId plus a media source id, and the originCdnId given here
   * comes back through OnTrackSwitchCompleted.
   */
  void switchVideoTrackWithPreferredResolution(
      int switchId, int mediaSourceId, boolean isLive, long originCdnId);
  void switchTrack(int trackId, boolean isBuiltInTrack, long originCdnId);

  void setOptions(YLPlayerOptions options);

  // segment
  boolean seekToSegment(int idx, long postionMs);
  /**
   * Same as the two-argument form, with a caller-chosen tolerance in milliseconds around the
   * target.
   */
  boolean seekToSegment(int idx, long postionMs, long toleranceMs);

  /**
   * Segments can be inserted or deleted by index; getSegmentNum reports the resulting count.
   */
  boolean insertSegment(YLPlayerDataSource dataSource, int index);
  boolean deleteSegment(int index);

  // return the current segment index
  int getCurrentIndex();
  // return the segment num
  int getSegmentNum();
  // return the duration of segment
  long getDuration(int idx);
  // return the data source of all the video segments
  YLPlayerDataSource[] getDataSources();

  boolean prepare();

  boolean play();

  boolean pause();

  boolean destroy();

  boolean seekTo(long msec);
  /**
   * Like seekTo(msec), with a tolerance in milliseconds.
   */
  boolean seekTo(long msec, long toleranceMs);

  boolean setPlayRate(float rate);

  boolean setLooping(boolean looping);

  boolean setMute(boolean mute);

  /**
   * Left and right channel volumes are set separately, matching the leftVolume and rightVolume
   * fields of YLPlayerOptions.
   */
  boolean setVolume(float leftVolume, float rightVolume);

  boolean setBlind(boolean blind);
  boolean setLazyLoad(boolean lazyLoad);

  /**
   * Each setter holds one listener of its kind, so register a single object per event type.
   */
  void setOnPreparedListener(OnPreparedListener listener);

  void setOnInfoListener(OnInfoListener listener);

  void setOnErrorListener(OnErrorListener errorListener);

  void setOnBufferingListener(OnBufferingListener bufferingListener);

  void setOnCompletedListener(OnCompletedListener completedListener);

  void setOnSeekCompletedListener(OnSeekCompletedListener seekCompletedListener);

  void setOnVideoSizeChangedListener(OnVideoSizeChangedListener videoSizeChangedListener);

  void setOnFirstVideoFrameRenderedListener(
      OnFirstVideoFrameRenderedListener firstVideoFrameRenderedListener);

  void setOnFirstAudioFrameRenderedListener(
      OnFirstAudioFrameRenderedListener firstAudioFrameRenderedListener);

  void setOnSegmentChangedListener(OnSegmentChangedListener segmentChangedListener);

  void setOnTrackListener(OnTrackListener trackListener);

  void setOnSubtitleListener(OnSubtitleListener subtitleListener);

  /**
   * Registers a position marker; the listener set below receives the same YLPlayerVideoPoint when
   * it is hit.
   */
  boolean markVideoPoint(YLPlayerVideoPoint videoPoint);
  void setOnVideoPointHitListener(OnVideoPointHitListener videoPointHitListener);

  long getId();

  long getCurrentPosition();

  /**
   * The no-argument form, as opposed to getDuration(idx) for a single segment.
   */
  long getDuration();

  long getPlayablePosition();

  int getVideoWidth();

  int getVideoHeight();

  /**
   * The two values are the numerator and denominator of the sample aspect ratio, as in
   * OnVideoSizeChanged.
   */
  int getVideoSarNum();

  int getVideoSarDen();

  int getVideoFPS();

  int getVideoRotate();

  YLPlayerPlaybackStatus getPlaybackStatus();

  // 播放引擎内置的下载速度 单位：byte/每秒
  long getIOSpeedInBytesPerSecond();

  interface OnPreparedListener {
    void onPrepared(YLPlayerInterface player);
  }

  /**
   * The what and extra values hold the info codes listed above.
   */
  interface OnInfoListener {
    void OnInfo(YLPlayerInterface player, int what, int extra, String msg);
  }

  interface OnErrorListener {
    void OnError(YLPlayerInterface player, int what, int extra);
  }

  interface OnBufferingListener {
    void OnBufferingStart(YLPlayerInterface player);

    /**
     * The percent is an int value between the start and end callbacks of this interface.
     */
    void OnBufferingUpdated(YLPlayerInterface player, int percent);

    void OnBufferingEnd(YLPlayerInterface player);
  }

  interface OnCompletedListener {
    void OnCompleted(YLPlayerInterface player);
  }

  interface OnSeekCompletedListener {
    /**
     * This is the only callback here that receives no player argument, so a listener shared by
     * several players cannot tell them apart.
     */
    void OnSeekCompleted(long fromPositionMS, long toPositionMS);
  }

  interface OnVideoSizeChangedListener {
    void OnVideoSizeChanged(
        YLPlayerInterface player, int width, int height, int sarNum, int sarDen);
  }

  interface OnFirstVideoFrameRenderedListener {
    void OnFirstVideoFrameRendered(YLPlayerInterface player);
  }

  interface OnFirstAudioFrameRenderedListener {
    void OnFirstAudioFrameRendered(YLPlayerInterface player);
  }

  interface OnSegmentChangedListener {
    void OnCurrentSegmentChanged(YLPlayerInterface player, int toSegmentIndex);

    /**
     * The reason argument is marked with the source-only YLPlayerDurationChangedReason annotation.
     */
    void OnTotalDurationChanged(
        YLPlayerInterface player,
        long toDurationMs,
        @YLPlayerDurationChangedReason int reason);

    void OnSegmentCompleted(YLPlayerInterface player, int segmentIndex);
  }

  interface OnTrackListener {
    void OnTrackInfo(YLPlayerInterface player, YLPlayerTrackInfo[] tracks);

    /**
     * Receives back the originCdnId passed to switchTrack or
     * switchVideoTrackWithPreferredResolution.
     */
    void OnTrackSwitchCompleted(YLPlayerInterface player, long originCdnId);
  }

  interface OnSubtitleListener {
    void OnSubtitle(YLPlayerInterface player, YLPlayerSubtitleData subtitleData);

    void OnSubtitleFailed(YLPlayerInterface player, int dataSourceIndex);
  }

  interface OnVideoPointHitListener {
    void OnVideoPointHit(YLPlayerInterface player, YLPlayerVideoPoint videoPoint);
  }

}
