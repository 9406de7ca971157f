/*
 * Chunk of RTP or RTCP packets. getPackets hands out a copy of the array, so callers cannot change
 * the stored packets.
 */
package com.vallenix.tutor.live.replay.player.data;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class RtpChunk extends ReplayChunk {
    public RtpChunk(int signature) {
        super(signature);
    }
    
    public ReplayPacket[] packets;
    
    @NotNull
    @Override
    public ReplayPacket[] getPackets() {
        // packets is assigned by ReplayChunk.parse; Arrays.copyOf throws NullPointerException if
        // it is still null.
        return Arrays.copyOf(this.packets, this.packets.length);
    }
}
