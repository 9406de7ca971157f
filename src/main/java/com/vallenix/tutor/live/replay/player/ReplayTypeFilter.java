/*
 * Names the replay data types to load and a Boolean predicate applied to ReplayPacketProducer
 * instances.
 */
package com.vallenix.tutor.live.replay.player;

import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.replay.player.stream.ReplayPacketProducer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ReplayTypeFilter {
    @NotNull
    ArrayList<ReplayDataType> getDataTypes();

    @NotNull
    Function1<ReplayPacketProducer, Boolean> getPacketFilter();
}
