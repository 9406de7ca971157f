/*
 * Runs a background thread that fills a packet queue for one data type, chunk by chunk, starting
 * from the chunk that contains the play position npt. The queue, npt, nextIndex, gap and completed
 * are shared with callers and guarded by one lock. reset moves the position and wakes the thread.
 * fetch snapshots npt and nextIndex, and isStale makes it abandon a chunk whose snapshot no longer
 * matches. At the end of the data it queues ReplayPacket.EMPTY and sets completed, which parks the
 * thread until the next reset.
 */
package com.vallenix.tutor.live.replay.player.stream;

import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.data.episode.ReplayChunkInfo;
import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.engine.LogFormatter;
import com.vallenix.tutor.live.replay.player.data.ReplayPacket;
import com.elmedor.common.log.Logger2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReplayPacketProducer {
    @NotNull
    public final String tag;
    
    @NotNull
    public final LinkedList<ReplayPacket> queue;
    
    @NotNull
    public final ReplayDataType dataType;
    
    /**
     * Number of chunks for this data type, or 0 when no chunk info exists, in which case the first
     * fetch completes at once.
     */
    public final int chunkCount;
    @NotNull
    public final Thread thread;
    
    @NotNull
    public final ReentrantLock lock;
    public final Condition dataAvailable;
    public final Condition spaceAvailable;
    /**
     * Position to fetch from; -1 keeps awaitReady waiting.
     */
    public volatile long npt;
    public volatile boolean completed;
    /**
     * Index of the next chunk to fetch, or -1 when nothing has been fetched since construction or
     * the last reset.
     */
    public volatile int nextIndex;
    /**
     * nextIndex minus the chunk that holds npt, e.g. nextIndex 5 with npt in chunk 3 gives 2.
     */
    public volatile int gap;
    
    @NotNull
    public final ReplayPacketSource source;
    
    @Nullable
    public final ErrorListener listener;
    
    public ReplayPacketProducer(
        @NotNull ReplayDataType dataType,
        long npt,
        @NotNull ReplayPacketSource source,
        @Nullable ErrorListener listener) {
        this.dataType = dataType;
        this.npt = npt;
        this.source = source;
        this.listener = listener;
        
        this.tag = "ReplayPacketProducer:" + this.dataType;
        this.queue = new LinkedList<>();
        
        this.thread = new Thread(this::run, this.tag);
        
        EpisodeReplayInfoV2 replayInfo = source.roomInterface.lifecycleHelper.episodeLifecycle.getValue();
        ReplayChunkInfo replayChunkInfo = replayInfo != null ? replayInfo.getChunkInfo() : null;
        this.chunkCount = replayChunkInfo != null ? replayChunkInfo.chunkCount(dataType) : 0;
        this.lock = new ReentrantLock();
        this.dataAvailable = this.lock.newCondition();
        this.spaceAvailable = this.lock.newCondition();
        this.nextIndex = -1;
        
        // Started only after the lock, both conditions and nextIndex are assigned, because run
        // uses them at once.
        this.thread.start();
        
        Logger2.Companion.tag(this.tag);
        Logger2.Companion.info("start()");
    }
    
    
    /**
     * Runs on the producer thread between awaitReady calls.
     */
    public final void fetch() {
        long npt;
        int nextRequestIndex;
        int chunkIndex;
        try {
            lock.lock();
            npt = this.npt;
            nextRequestIndex = this.nextIndex;
            chunkIndex = source.locateChunkIndex(this.dataType, npt);
            this.gap = nextRequestIndex - chunkIndex;
            
            Logger2.Companion.tag(this.tag);
            Logger2.Companion.debug("chunkIndex = " + chunkIndex + ", nextIndex = " + this.nextIndex);
            
            // The first fetch after a reset starts at the chunk holding npt; later fetches
            // continue from nextIndex unless npt lies further ahead.
            chunkIndex = Math.max(chunkIndex, this.nextIndex);
            // Both -1 values (no episode info and nothing fetched) or running past the last chunk
            // end the stream.
            if (chunkIndex == -1 || chunkIndex >= this.chunkCount) {
                // EMPTY is queued before completed is set: readers check completed without the
                // lock and then peek.
                queue.offer(ReplayPacket.EMPTY);
                this.completed = true;
                
                Logger2.Companion.tag(this.tag);
                Logger2.Companion.debug("fetch complete");
                return;
            }
        } finally {
            lock.unlock();
        }
            
        // The chunk read happens outside the lock, so staleness is checked before and after it.
        if (isStale(npt, nextRequestIndex)) {
            Logger2.Companion.tag(this.tag);
            Logger2.Companion.debug("resetHappened 1");
            return;
        }
        
        ReplayPacket[] packets = source.readChunkPackets(dataType, chunkIndex);
        
        Logger2.Companion.tag(this.tag);
        Logger2.Companion.debug("fetch: npt = " + npt + ", chunkIndex = " + chunkIndex + ", packets = " +
                (packets != null ? packets.length : 0) + ", size = " + this.queue.size());
        
        if (isStale(npt, nextRequestIndex)) {
            Logger2.Companion.tag(this.tag);
            Logger2.Companion.debug("resetHappened 2");
            return;
        }
        
        // A null result with a listener reports an error and leaves nextIndex unchanged. With no
        // listener the code falls through, skips enqueueing, and the next fetch tries the same
        // chunk again.
        if (packets == null && listener != null) {
            listener.onError();
            return;
        }
        
        // A reset while enqueuing skips advancing nextIndex
        enqueue:
        if (packets != null) {
            ArrayList<ReplayPacket> filteredPackets = new ArrayList<>();
            for (ReplayPacket replayPacket : packets) {
                // Keeps non-keyframe packets at or after npt: with npt 1000 and timestamps 900,
                // 1000, 1200, the last two are queued. Header packets of user data are keyFrame
                // and are always dropped.
                boolean valid = replayPacket.timestamp >= npt && !replayPacket.keyFrame;
                if (valid) {
                    filteredPackets.add(replayPacket);
                }
            }
            
            for (ReplayPacket packet : filteredPackets) {
                try {
                    lock.lock();
                    
                    // Checked for every packet under the lock, so a reset midway stops further
                    // packets from this chunk being added to the queue.
                    if (this.isStale(npt, nextRequestIndex)) {
                        Logger2.Companion.tag(tag);
                        Logger2.Companion.debug("resetHappened 3");
                        break enqueue;
                    }
                    
                    queue.add(packet);
                } finally {
                    lock.unlock();
                }
            }
            
            try {
                lock.lock();
                if (!this.isStale(npt, nextRequestIndex)) {
                    // Advancing also makes any older snapshot stale.
                    this.nextIndex = chunkIndex + 1;
                }
            } finally {
                lock.unlock();
            }
        }
        
        StringBuilder builder = LogFormatter.newMessage(Logger2.Companion, this.tag, "queue size = ")
            .append(this.queue.size())
            .append(", peek npt = ");
        ReplayPacket firstPacket = this.queue.peek();
        Logger2.Companion.debug(builder.append(firstPacket != null ? firstPacket.timestamp : -1L).toString());
    }
    
    /** The producer thread: fetches the next chunk whenever the queue wants data, until interrupted. */
    private void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                // An InterruptedException from the wait ends the loop and the thread.
                awaitReady();
                fetch();
            }
        } catch (InterruptedException ignored) {
        }
    }

    @NotNull
    public ReplayPacket peek() {
        try {
            lock.lock();
            return this.queue.peek();
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * Without clearCache the queued packets stay. Both paths signal dataAvailable, so a thread
     * parked in awaitReady re-evaluates with completed false and gap 0.
     */
    public final void reset(long npt, boolean clearCache) {
        try {
            lock.lock();
            
            this.npt = npt;
            this.completed = false;
            this.nextIndex = -1;
            this.gap = 0;
            
            if (clearCache) {
                queue.clear();
                spaceAvailable.signal();
            }
            dataAvailable.signal();
            
            Logger2.Companion.tag(this.tag);
            Logger2.Companion.info("reset: " + npt + ", queue = " + this.queue.size());
            
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * True when npt or nextIndex changed since the caller's snapshot, i.e. a reset or a newer
     * advance intervened. The fields are volatile so calls made outside the lock still see current
     * values.
     */
    public final boolean isStale(long npt, int nextIndex) {
        return npt != this.npt || nextIndex != this.nextIndex;
    }
    
    public final void awaitReady() throws InterruptedException {
        try {
            lock.lock();
            // Waits while the stream is complete, while no position is set, or while packets are
            // queued and the producer is more than one chunk ahead of npt.
            while (completed
                    || this.npt == -1L || queue.size() > 0 && this.gap > 1) {
                Logger2.Companion.tag(this.tag);
                Logger2.Companion.debug("wait, completed = " + this.completed + ", npt = " + this.npt + ", gap = " + this.gap);
                
                dataAvailable.await();
            }
        } finally {
            lock.unlock();
        }
    }
}
