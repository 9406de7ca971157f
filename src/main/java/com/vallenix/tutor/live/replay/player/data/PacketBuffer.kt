/*
 * Holds packets in a lazily created list and hands them out as a new array.
 */
package com.vallenix.tutor.live.replay.player.data

class PacketBuffer(size: Int) : ReplayChunk(size) {

    val packetList by lazy { ArrayList<ReplayPacket>() }

    override fun getPackets(): Array<ReplayPacket> = packetList.toTypedArray()

}
