/*
 * Plain mutable bag of playback settings passed to setOptions and setDataSourceAndOptions. Many
 * field names match setters on YLPlayerInterface.
 */
package com.vallenix.engine.playerv2;

public class YLPlayerOptions {
  public static final int YLPlayerAudioClock = 0;
  public static final int YLPlayerVideoClock = YLPlayerAudioClock + 1;
  /**
   * The clock choices are 0, 1 and 2 in declaration order and are used by masterClockType.
   */
  public static final int YLPlayerExternClock = YLPlayerVideoClock + 1;

  public boolean videoDisable = false;
  public boolean audioDisable = false;
  public boolean mute = false;
  public boolean blind = false;
  public float playRate = 1.0f;
  public boolean looping = false;
  public float leftVolume = 1.0f;
  public float rightVolume = 1.0f;

  // start after player seek prepared
  public boolean startOnPrepared = false;
  // whether accurate seek
  public boolean accurateSeek = true;
  // whether hw decode for avc
  public boolean hardwareDecodeAVC = false;

  // begin render until buffer to this only when startOnPrepared is false
  public long readyToPlayBufferMs = 0;

  /**
   * 15 * 1024 * 1024 = 15,728,640 bytes.
   */
  public long bufferSizeBytes = 15 * 1024 * 1024; // 15MB

  public long bufferingEndThresholdMs = 500;

  /**
   * Defaults to the audio clock, value 0.
   */
  public int masterClockType = YLPlayerAudioClock;

  // 是否显示每秒输出一次的功能性统计日志
  public boolean showInfo = true;

  // 是否显示每秒一次的信息
  public boolean showHudInfo = false;

  public boolean lazyLoad = false;

  public boolean segmentAutoPlay = true;

  public boolean stepOnPrepared = false;

  // 是否使用新的音频引擎（音画同步）
  public boolean useAudioEngine = false;

  public boolean seekAfterCompleteAutoStart = true;

  public boolean audioSendOut = false;
  public boolean videoSendOut = false;
  public String sendOutUrl;

  // 带监控能力的埋点信息
  public YLPlayerBizInfo bizInfo = null;

  /**
   * Toggles are set field by field, with no validation in this class.
   */
  public boolean usePrepared = true;

  public boolean enableFadeIn = false;

  public boolean pauseAtEndOfSegment = false;
}
