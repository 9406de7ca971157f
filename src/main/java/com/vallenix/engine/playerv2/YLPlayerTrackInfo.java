/*
 * Describes one media track: an id defaulting to -1, a type of audio (0, the default) or video
 * (1), and per-type parameter objects.
 */
package com.vallenix.engine.playerv2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class YLPlayerTrackInfo {

    public int id = -1;

    public static final int TRACK_TYPE_AUDIO = 0;
    public static final int TRACK_TYPE_VIDEO = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackType {}

    @TrackType public int trackType = TRACK_TYPE_AUDIO;

    public YLPlayerVideoParams videoParams;

    public YLPlayerAudioParams audioParams;
}
