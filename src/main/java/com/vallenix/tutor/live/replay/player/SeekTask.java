/*
 * Rebuilds replay state for a seek on an AsyncTask. In the background it gathers regular video RTP
 * and RTCP packets from a window ending 3500 before the target. It also replays the user data
 * chunk at the target into the player's simulated room. On the main thread, under the player lock,
 * it hands the video packets to the player's queue only if a matching seek request is marked done.
 * A cancellation check that fires returns null, and a null result dispatches nothing and wakes no
 * waiters.
 */
package com.vallenix.tutor.live.replay.player;

import android.os.AsyncTask;


import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.engine.LogFormatter;
import com.vallenix.tutor.live.replay.player.data.ReplayPacket;
import com.vallenix.tutor.live.replay.player.stream.ReplayPacketSource;
import com.elmedor.common.log.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

import org.jetbrains.annotations.NotNull;

public final class SeekTask extends AsyncTask<Void, Void, List<ReplayPacket>> {
    public final int seekId;
    public final long targetTime;
    @NotNull
    public final ReplayPacketSource streamIndex;
    @NotNull
    public final ReplayPacketPlayer player;

    public SeekTask(int seekId, long targetTime, @NotNull ReplayPacketSource source, @NotNull ReplayPacketPlayer player) {
        this.seekId = seekId;
        this.targetTime = targetTime;
        this.streamIndex = source;
        this.player = player;
    }

    @Override
    public List<ReplayPacket> doInBackground(Void... params) {
        // The window is inclusive and clamped at 0: target 2000 gives [0, 2000], and target 10000
        // gives [6500, 10000].
        final LongRange range = new LongRange(Math.max(targetTime - 3500, 0), targetTime);

        // Only regular video types are collected; audio and slim video packets are not gathered
        // here.
        final ReplayDataType[] mediaDataTypes = {ReplayDataType.VIDEO_RTP, ReplayDataType.VIDEO_RTCP};
        List<ReplayPacket> packets = new ArrayList<ReplayPacket>();
        long t1 = System.currentTimeMillis();
        for (final ReplayDataType mediaDataType : mediaDataTypes) {
            if (isCancelled()) {
                return null;
            }

            long t1_1 = System.currentTimeMillis();
            // Chunk indexes for both window ends; the inclusive IntRange below is empty when
            // startIndex exceeds lastIndex.
            int startIndex = streamIndex.locateChunkIndex(mediaDataType, range.getFirst());
            Logger2.Companion.debug(LogFormatter.newMessage(Logger2.Companion, "SeekTask", "diff 1 = ")
                    .append(System.currentTimeMillis() - t1_1).append(", startIndex = ").append(startIndex)
                    .toString());

            int lastIndex =  streamIndex.locateChunkIndex(mediaDataType, range.getLast());
            Logger2.Companion.tag("SeekTask");
            Logger2.Companion.debug(new StringBuilder("diff 2 = ")
                    .append(System.currentTimeMillis() - t1_1).append(", lastIndex = ").append(lastIndex).toString());
            for (final int index : new IntRange(startIndex, lastIndex)) {
                // 跳过无效(负数)的索引
                if (index < 0) {
                    continue;
                }
                if (isCancelled()) {
                    return null;
                }
                final ReplayPacket[] source = streamIndex.readChunkPackets(mediaDataType, index);
                Logger2.Companion.debug(LogFormatter.newMessage(Logger2.Companion, "SeekTask", "diff 3 = ")
                        .append(System.currentTimeMillis() - t1_1).toString());
                if (isCancelled()) {
                    return null;
                }
                if (null != source) {
                    List<ReplayPacket> temp = new ArrayList<ReplayPacket>();
                    for (ReplayPacket packet : source) {
                        // A chunk can span beyond the window, so a packet is kept only if its
                        // timestamp lies within both inclusive bounds.
                        if (range.getFirst() <= packet.timestamp && packet.timestamp <= range.getLast()) {
                            temp.add(packet);
                        }
                    }
                    Logger2.Companion.debug(LogFormatter.newMessage(Logger2.Companion, "SeekTask", "diff 4 = ")
                            .append(System.currentTimeMillis() - t1_1).toString());
                    if (isCancelled()) {
                        return null;
                    }
                    // Results are appended per type, so all VIDEO_RTP packets precede the
                    // VIDEO_RTCP ones rather than being merged by timestamp.
                    packets.addAll(temp);
                }
            }
        }
        Logger2.Companion.debug(LogFormatter.newMessage(Logger2.Companion, "SeekTask", "media data finish = ")
                .append(System.currentTimeMillis() - t1).toString());

        final ReplayDataType userDataTypes = ReplayDataType.USER_DATA;
        // User data is read from the single chunk located at targetTime, not across the window.
        int index = streamIndex.locateChunkIndex(userDataTypes, targetTime);
        final ReplayPacket[] pack = streamIndex.readChunkPackets(userDataTypes, index);
        List<ReplayPacket> userDataList = null;
        if (null != pack) {
            userDataList = new ArrayList<ReplayPacket>();
            for (ReplayPacket p : pack) {
                // Keyframe packets are kept at any timestamp; others only when strictly before
                // targetTime, so a non-keyframe at exactly targetTime is dropped.
                if (p.keyFrame || p.timestamp < targetTime) {
                    userDataList.add(p);
                }
            }
        }
        if (null != userDataList && !userDataList.isEmpty()) {
            if (isCancelled()) {
                return null;
            }
            // Room messages 21 and 23 bracket onSimulatedRoom, which runs on this background thread.
            player.roomInterface.handler.sendEmptyMessage(21);
            ArrayList<byte[]> payloads = new ArrayList<byte[]>(CollectionsKt.collectionSizeOrDefault(userDataList, 10));
            for (ReplayPacket replayPacket : userDataList) {
                payloads.add(replayPacket.payload);
            }
            // User data payloads go straight to onSimulatedRoom and are not part of the returned
            // list.
            player.callback.onSimulatedRoom(payloads);
            player.roomInterface.handler.sendEmptyMessage(23);
        }
        Logger2.Companion.debug(LogFormatter.newMessage(Logger2.Companion, "SeekTask", "user data finish = ")
                .append(System.currentTimeMillis() - t1).toString());
        return packets;
    }

    @Override
    public void onPostExecute(List<ReplayPacket> packets) {
        // null comes from a cancellation check in doInBackground.
        if (null != packets) {
            ReplayPacketPlayer player = this.player;
            int seekId = this.seekId;
            Objects.requireNonNull(player);
            Logger2.Companion.tag("ReplayPacketPlayer");
            Logger2.Companion.info("confirmSeek(" + seekId + ", " + packets.size() + ")");
            try {
                player.lock.lock();
                Logger2.Companion.tag("ReplayPacketPlayer");
                Logger2.Companion.debug("safeRun, lock: " + Thread.currentThread().getName());
                boolean confirmed = false;
                SeekRequest pendingSeek = player.pendingSeek;
                if (pendingSeek != null) {
                    if (pendingSeek.seekId == seekId) {
                        pendingSeek.done = true;
                    }
                    // A done pending seek confirms the batch even when its id differs from this
                    // task's; only a pending seek that is not done falls through to currentSeek.
                    confirmed = pendingSeek.done;
                }
                if (!confirmed) {
                    SeekRequest currentSeek = player.currentSeek;
                    if (currentSeek != null) {
                        // E.g. pending id 5 not done, this task 4, current id 4: current is marked
                        // done and the packets are dispatched.
                        if (currentSeek.seekId == seekId) {
                            currentSeek.done = true;
                        }
                        confirmed = currentSeek.done;
                    }
                }
                if (confirmed) {
                    // sync true bypasses queue buffering and makes the dispatcher run its reset
                    // and sync step after the packets.
                    player.packetQueue.dispatch(packets, true);
                }
                // Waiters are woken even when the packets are dropped.
                player.condition.signalAll();
            } finally {
                player.lock.unlock();
                Logger2.Companion.tag("ReplayPacketPlayer");
                Logger2.Companion.debug(new StringBuilder().append("safeRun, unlock: ").append(Thread.currentThread().getName()).toString());
            }
        }
    }
}
