/*
 * Configures a replay with slim video: it lists user data, radio data, audio RTP/RTCP and
 * slim-video RTP/RTCP, and leaves out the regular video types.
 */
package com.vallenix.tutor.live.replay.player;

import com.vallenix.tutor.live.common.data.episode.ReplayDataType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SlimVideoReplayDataTypes extends DefaultReplayConfig {
    @NotNull
    public final ArrayList<ReplayDataType> dataTypes = CollectionsKt.arrayListOf(
            ReplayDataType.USER_DATA,
            ReplayDataType.RADIO_DATA,
            ReplayDataType.AUDIO_RTP,
            ReplayDataType.AUDIO_RTCP,
            ReplayDataType.VIDEO_SLIM_RTP,
            ReplayDataType.VIDEO_SLIM_RTCP
    );

    @Override
    @NotNull
    public ArrayList<ReplayDataType> getDataTypes() {
        // Returns the field itself rather than a copy, so changes made by callers persist for
        // later calls.
        return dataTypes;
    }
}
