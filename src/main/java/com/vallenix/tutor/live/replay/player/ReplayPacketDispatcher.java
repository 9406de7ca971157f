/*
 * Runs one batch of replay packets on the queue's executor thread. Packets whose keyFrame flag is
 * set are dropped first. Audio and video RTP/RTCP packets are fed to ReplayEngine, user and radio
 * data go to the queue's callback, and other types are ignored. If the batch was marked to sync
 * and the queue is still live, it finishes by clearing buffered batches, confirming the engine
 * reset and signalling the callback.
 */
package com.vallenix.tutor.live.replay.player;

import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.engine.LogFormatter;
import com.vallenix.engine.sdk.api.ReplayEngine;
import com.vallenix.tutor.live.replay.player.data.ReplayPacket;
import com.elmedor.common.log.Logger2;

import java.util.ArrayList;
import java.util.List;

public final class ReplayPacketDispatcher implements Runnable {

    public final List<ReplayPacket> packets;
    public final ReplayPacketQueue queue;
    /**
     * True for batches submitted in sync mode; it requests the reset and sync step after the
     * packets.
     */
    public final boolean syncAfter;

    public ReplayPacketDispatcher(
            final List<ReplayPacket> packets,
            final ReplayPacketQueue queue,
            final boolean syncAfter) {
        this.packets = packets;
        this.queue = queue;
        this.syncAfter = syncAfter;
    }

    @Override
    public final void run() {
        final List<ReplayPacket> packets = this.packets;
        final ReplayPacketQueue queue = this.queue;
        final boolean syncAfter = this.syncAfter;
        // Only packets with keyFrame false survive, and their order within the batch is kept.
        final List<ReplayPacket> keyfreamFiltered = new ArrayList<ReplayPacket>();
        for (ReplayPacket replayPacket : packets) {
            if (!replayPacket.keyFrame) {
                keyfreamFiltered.add(replayPacket);
            }
        }
        for (final ReplayPacket packet : keyfreamFiltered) {
            // A packet is skipped when the thread is interrupted or the queue is stopped.
            // The interrupt flag is left set, and stopped stays set.
            if (Thread.currentThread().isInterrupted() || queue.stopped) {
                continue;
            }
            ReplayDataType packetType = packet.type;
            // Audio is decided by ReplayDataType.isAudio; the video checks cover both regular and
            // slim RTP and RTCP.
            boolean isRtpPayload = ReplayDataType.Companion.isAudio(packetType)
                    || (packetType == ReplayDataType.VIDEO_RTP || packetType == ReplayDataType.VIDEO_RTCP)
                    || (packetType == ReplayDataType.VIDEO_SLIM_RTP || packetType == ReplayDataType.VIDEO_SLIM_RTCP);
            if (isRtpPayload) {
                byte[] payload = packet.payload;
                boolean isAudio = ReplayDataType.Companion.isAudio(packet.type);
                // E.g. VIDEO_SLIM_RTP gives isRtp true and VIDEO_SLIM_RTCP gives false.
                boolean isRtp = packetType == ReplayDataType.AUDIO_RTP
                        || packetType == ReplayDataType.VIDEO_RTP
                        || packetType == ReplayDataType.VIDEO_SLIM_RTP;
                ReplayEngine.receivePacket(payload, isAudio, isRtp);
            } else {
                if (ReplayDataType.Companion.isUserData(packetType)) {
                    Logger2.Companion.info(LogFormatter.newMessage(Logger2.Companion, "ReplayPacketDispatcher", "userData npt = ")
                            .append(packet.timestamp).toString());
                    queue.callback.onUserData(packet.payload);
                } else if (packet.type == ReplayDataType.RADIO_DATA) {
                    Logger2.Companion.info(LogFormatter.newMessage(Logger2.Companion, "ReplayPacketDispatcher", "userData npt = ")
                            .append(packet.timestamp).toString());
                    queue.callback.onRadioMessage(packet.payload);
                }
            }
        }
        // Rechecked after the loop, so a batch cut short by stop or interrupt skips the reset and
        // sync step.
        if (!queue.stopped && !Thread.currentThread().isInterrupted() && syncAfter) {
            // This clear runs on the executor thread and discards any batches buffered since this
            // sync batch was queued.
            queue.pendingBatches.clear();
            ReplayEngine.confirmReset();
            queue.callback.onSyncMedia();
        }
    }
}
