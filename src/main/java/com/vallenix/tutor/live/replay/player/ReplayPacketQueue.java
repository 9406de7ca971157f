/*
 * Routes packet batches to a single-thread executor that runs one ReplayPacketDispatcher per
 * batch, so batches execute one at a time in submission order. Until flushBuffered runs, non-sync
 * batches are held in pendingBatches instead of executing.
 */
package com.vallenix.tutor.live.replay.player;

import com.vallenix.tutor.live.engine.IReplayEngineCallback;
import com.vallenix.tutor.live.replay.player.data.ReplayPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class ReplayPacketQueue {
    @NotNull
    public final IReplayEngineCallback callback;
    public final ExecutorService executor;
    /**
     * Starts true; only flushBuffered clears it, and nothing here sets it back.
     */
    public boolean buffering;
    @NotNull
    public final List<ReplayPacket[]> pendingBatches;
    public volatile boolean stopped;

    public ReplayPacketQueue(@NotNull IReplayEngineCallback callback) {
        this.callback = callback;
        buffering = true;
        pendingBatches = new ArrayList<ReplayPacket[]>();
        executor = Executors.newSingleThreadExecutor();
    }

    public final void dispatch(@NotNull List<ReplayPacket> packets, boolean sync) {
        // Sync batches bypass buffering even while buffering is true.
        if (buffering && !sync) {
            // Copied into an array, so later changes to the caller's list do not alter the held
            // batch.
            ReplayPacket[] buffer = packets.toArray(new ReplayPacket[0]);
            pendingBatches.add(buffer);
        } else {
            executor.execute(new ReplayPacketDispatcher(packets, this, sync));
        }
    }

    public final void flushBuffered() {
        if (!buffering) {
            return;
        }
        buffering = false;
        ArrayList<ReplayPacket[]> samples = new ArrayList<ReplayPacket[]>(pendingBatches);
        pendingBatches.clear();
        // Each held batch is resubmitted with sync true, so each ends with its own reset and sync
        // step; with nothing held, an empty sync batch still triggers that step once.
        if (samples.isEmpty()) {
            dispatch(new ArrayList<ReplayPacket>(), true);
        } else {
            for (ReplayPacket[] pack : samples) {
                dispatch(ArraysKt.asList(pack), true);
            }
        }
    }
}
