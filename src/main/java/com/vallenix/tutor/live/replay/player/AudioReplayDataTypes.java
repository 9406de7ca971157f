/*
 * Configures an audio-only replay: it lists only user data, radio data and audio RTP/RTCP, so no
 * video type is requested.
 */
package com.vallenix.tutor.live.replay.player;

import com.vallenix.tutor.live.common.data.episode.ReplayDataType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AudioReplayDataTypes extends DefaultReplayConfig {
    @NotNull
    public final ArrayList<ReplayDataType> dataTypes = CollectionsKt.arrayListOf(
            ReplayDataType.USER_DATA,
            ReplayDataType.RADIO_DATA,
            ReplayDataType.AUDIO_RTP,
            ReplayDataType.AUDIO_RTCP
    );

    @Override
    @NotNull
    public ArrayList<ReplayDataType> getDataTypes() {
        // Returns the field itself, so a caller that mutates the list changes it for every later
        // caller.
        return dataTypes;
    }
}
