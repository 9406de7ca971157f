/*
 * Decodes the raw bytes of one replay chunk into packets, picking the layout from the data type.
 * Each layout opens with a big-endian int that is passed on as the signature. Radio data then has
 * a sized header and sized packets, filtered for one receiver. User data has a header packet plus
 * data packets, and the RTP and RTCP types have only a packet count and packets. Any other type
 * yields null, size or count fields outside the remaining bytes raise ChunkParseException, and
 * reads past the end raise BufferUnderflowException.
 */
package com.vallenix.tutor.live.replay.player.data;

import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.engine.radio.RadioPacket;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ReplayChunk {
    public ReplayChunk(int signature) {
    }

    @NotNull
    public abstract ReplayPacket[] getPackets();
    
    /**
     * The returned chunk is fully populated. eid is read only for radio data, where it decides
     * which type-2 packets are kept.
     */
    @Nullable
    @JvmStatic
    public static final ReplayChunk parse(
        @NotNull ReplayDataType replayDataType,
        @NotNull byte[] bytes,
        int eid
    ) throws ChunkParseException, BufferUnderflowException {
        ReplayChunk replayChunk = null;
        switch (replayDataType) {
            case RADIO_DATA:
                ByteBuffer buffer = ByteBuffer.wrap(bytes);
                PacketBuffer packetBuffer = new PacketBuffer(buffer.getInt());
                replayChunk = packetBuffer;
                
                int headerSize = buffer.getInt();
                // Rejects negative sizes and sizes beyond what is left: headerSize 8 with 20 bytes
                // remaining passes, and 24 fails. Reading the header advances the buffer to the
                // packet count.
                if (headerSize < 0 || headerSize > buffer.remaining()) {
                    throw new ChunkParseException(
                        "Radio header size=" + headerSize + ", buffer remaining=" + buffer.remaining()
                    );
                }
                byte[] header = new byte[headerSize];
                buffer.get(header);
                
                int packetsCount = buffer.getInt();
                // A count of zero is rejected here, unlike the RTP case. The bound against
                // remaining bytes only rejects counts that cannot possibly fit, since each packet
                // needs at least a four-byte size.
                if (packetsCount <= 0 || packetsCount > buffer.remaining()) {
                    throw new ChunkParseException(
                        "Radio packet count=" + packetsCount + ", buffer remaining=" + buffer.remaining()
                    );
                }
                
                for (int i = 0; i < packetsCount; i++) {
                    int packetSize = buffer.getInt();
                    if (packetSize < 0 || packetSize > buffer.remaining()) {
                        throw new ChunkParseException(
                            "Radio packet size=" + packetSize + ", buffer remaining=" + buffer.remaining()
                        );
                    }
                    byte[] packet = new byte[packetSize];
                    buffer.get(packet);
                    RadioPacket radioPacket = new RadioPacket(packet);
                    ReplayPacket replayPacket = null;
                    // Type 1 packets are always kept, type 2 packets only when eid is among the
                    // receivers, and any other type is dropped, so the chunk can hold fewer
                    // packets than packetsCount.
                    if (radioPacket.type == 1
                        || (radioPacket.type == 2 && radioPacket.receivers.contains(eid))) {
                        replayPacket = new ReplayPacket(radioPacket.timestamp,
                                radioPacket.data,
                                ReplayDataType.RADIO_DATA,
                                false);
                    }
                    if (replayPacket != null) {
                        packetBuffer.getPacketList().add(replayPacket);
                    }
                }
                break;
            case USER_DATA:
                buffer = ByteBuffer.wrap(bytes);
                UserDataChunk userDataChunk = new UserDataChunk(buffer.getInt());
                replayChunk = userDataChunk;
                
                int headerPacketSize = buffer.getInt();
                if (headerPacketSize < 0 || headerPacketSize > buffer.remaining()) {
                    throw new ChunkParseException(
                        "packet size is " + headerPacketSize + ", buffer remaining is " + buffer.remaining()
                    );
                }
                byte[] headerData = new byte[headerPacketSize];
                buffer.get(headerData);
                // The header gets timestamp -1 and keyFrame true for now; the timestamp is
                // replaced once the data packets have been read.
                userDataChunk.headerPacket = new ReplayPacket(-1L, headerData, ReplayDataType.USER_DATA, true);
                int packetCount = buffer.getInt();
                // Requiring at least one data packet guarantees that the index 0 read below
                // exists.
                if (packetCount <= 0 || packetCount > buffer.remaining()) {
                    throw new ChunkParseException(
                        "packet count is " + packetCount + ", buffer remaining is " + buffer.remaining()
                    );
                }
                ReplayPacket[] dataPackets = new ReplayPacket[packetCount];
                for (int i = 0; i < packetCount; i++) {
                    // Each parse call consumes its packet's bytes from the shared buffer, so
                    // packets must be read in order.
                    dataPackets[i] = ReplayPacket.Companion.parse(buffer, ReplayDataType.USER_DATA);
                }
                userDataChunk.dataPackets = dataPackets;
                // The header packet takes the timestamp of the first data packet
                ReplayPacket headerPacket = userDataChunk.headerPacket;
                long timestamp = userDataChunk.getDataPackets()[0].timestamp;
                userDataChunk.headerPacket = new ReplayPacket(timestamp, headerPacket.payload, headerPacket.type,
                        headerPacket.keyFrame);
                break;
            case VIDEO_SLIM_RTP:
            case VIDEO_SLIM_RTCP:
            case VIDEO_RTP:
            case VIDEO_RTCP:
            case AUDIO_RTP:
            case AUDIO_RTCP:
                buffer = ByteBuffer.wrap(bytes);
                RtpChunk rtpChunk = new RtpChunk(buffer.getInt());
                replayChunk = rtpChunk;
                
                // RTP and RTCP chunks carry no header, and a count of zero is allowed, giving an
                // empty packet array.
                packetCount = buffer.getInt();
                if (packetCount < 0 || packetCount > buffer.remaining()) {
                    throw new ChunkParseException(
                        "packet count is " + packetCount + ", buffer remaining is " + buffer.remaining()
                    );
                }
                ReplayPacket[] packets = new ReplayPacket[packetCount];
                for (int i = 0; i < packetCount; i++) {
                    packets[i] = ReplayPacket.Companion.parse(buffer, replayDataType);
                }
                rtpChunk.packets = packets;
                break;
        }
        
        return replayChunk;
    }
}
