/*
 * Chunk of user data with one header packet followed by data packets. getPackets returns them as a
 * single array with the header first.
 */
package com.vallenix.tutor.live.replay.player.data;

import org.jetbrains.annotations.NotNull;

public final class UserDataChunk extends ReplayChunk {
    public UserDataChunk(int signature) {
        super(signature);
    }
    
    public ReplayPacket headerPacket;
    
    public ReplayPacket[] dataPackets;
    
    @NotNull
    @Override
    public ReplayPacket[] getPackets() {
        // The array has one slot more than the data packets. For 3 data packets the result is
        // [header, d0, d1, d2], so index i above 0 maps to data packet i - 1.
        ReplayPacket[] packets = new ReplayPacket[getDataPackets().length + 1];
        for (int i = 0; i < packets.length; i++) {
            packets[i] = i == 0 ? this.headerPacket : getDataPackets()[i - 1];
        }
        return packets;
    }
    
    @NotNull
    public final ReplayPacket[] getDataPackets() {
        return this.dataPackets;
    }
}
