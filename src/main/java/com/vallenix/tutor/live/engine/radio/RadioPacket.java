package com.vallenix.tutor.live.engine.radio;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * One recorded packet of the radio (broadcast) channel in a replay chunk, big-endian: a type int
 * (1 for everyone, 2 for the listed receivers), an 8-byte timestamp, a receiver count and the
 * receivers' ids, then the message bytes. Written from its caller (ReplayChunk.parse).
 */
public final class RadioPacket {
    public final int type;
    public final long timestamp;
    public final List<Integer> receivers = new ArrayList<>();
    public final byte[] data;

    public RadioPacket(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        type = buffer.getInt();
        timestamp = buffer.getLong();
        int count = buffer.getInt();
        for (int i = 0; i < count; i++) {
            receivers.add(buffer.getInt());
        }
        data = new byte[buffer.remaining()];
        buffer.get(data);
    }
}
