package com.vallenix.tutor.live.replay.player

import com.vallenix.tutor.live.common.data.episode.ReplayDataType
import com.vallenix.tutor.live.replay.player.stream.ReplayPacketProducer

/** The replay data types a player loads, and which producers must be ready before playing. */
interface ReplayConfig {
    val dataTypes: ArrayList<ReplayDataType>
    val packetFilter: (ReplayPacketProducer) -> Boolean
}
