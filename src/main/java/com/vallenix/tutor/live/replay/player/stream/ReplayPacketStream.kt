/*
 * Merges packets from one producer per configured data type into a single stream ordered by
 * timestamp. poll takes the producer whose head packet is earliest and removes that packet under
 * the producer's lock. It then signals the producer that space is free and, when the queue is
 * below QUEUE_CAPACITY, asks the producer to refill from just after its newest queued timestamp.
 * currentIndex holds the chosen producer between selectEarliest and poll, and is set back to -1
 * after each poll and each reset. poll expects selectEarliest to find a producer that is completed
 * or has packets queued.
 */
package com.vallenix.tutor.live.replay.player.stream

import com.vallenix.tutor.live.replay.player.ReplayConfig
import com.vallenix.tutor.live.replay.player.data.ReplayPacket
import com.elmedor.common.log.Logger2
import java.util.Arrays

private const val TAG = "ReplayPacketStream"

/**
 * poll refills a producer whose queue drops below this size.
 */
private const val QUEUE_CAPACITY = 100

class ReplayPacketStream(
        private val source: ReplayPacketSource,
        startNpt: Long,
        private val player: ReplayConfig,
        private val listener: ErrorListener?) {

    /**
     * There is one producer per entry of player.dataTypes, and all of them start at startNpt. The
     * list order matches the index that is logged.
     */
    val producers = player.dataTypes
            .mapIndexed { index, type ->
                Logger2.tag(TAG)
                Logger2.info("index = $index, producer = $type")
                ReplayPacketProducer(type, startNpt, source, listener)
            }.toMutableList()

    /**
     * Index into producers of the producer that poll will take from; -1 means none has been chosen
     * yet.
     */
    var currentIndex: Int = -1

    /**
     * Chooses only when nothing is selected, so an index that is already set is kept. Among
     * producers that are completed or have packets queued, it picks the one with the smallest head
     * timestamp; heads of 1200 and 900 select the second. With no candidate the index stays -1.
     */
    fun selectEarliest() {
        if (currentIndex < 0) {
            val (index, _) = producers.withIndex()
                    .filter {
                        val (_, producer) = it
                        producer.completed || !producer.queue.isEmpty()
                    }.minByOrNull { (_, producer) ->
                        producer.peek().timestamp
                    } ?: IndexedValue(-1, null)
            currentIndex = index
        }
    }

    /**
     * True only when every producer that passes player.packetFilter is completed or has a packet
     * queued. A single filtered producer that is still empty and not completed makes this false.
     */
    fun hasNext(): Boolean {
        return producers.asSequence().filter {
            player.packetFilter(it)
        }.all {
            it.completed || !it.queue.isEmpty()
        }
    }

    fun poll(): ReplayPacket {
        selectEarliest()
        return producers[currentIndex].let {
            try {
                it.lock.lock()
                // Removing the packet and signalling spaceAvailable both happen while the
                // producer's lock is held.
                it.queue.poll().apply {
                    // notify the producer thread that header now has space available
                    it.spaceAvailable.signal()

                    // 队列不够时，直接填充满队列
                    if (it.queue.size < QUEUE_CAPACITY && !it.completed) {
                        // reset 会重新从数据源开始读取，此时到达的是 source 中，还没有被读过的数据包
                        val newNpt = it.queue.peekLast()?.timestamp ?: timestamp
                        // The refill resumes one past the newest queued timestamp, or one past the
                        // polled packet's timestamp if the queue is now empty. A tail of 5000
                        // restarts at 5001. The queue is not cleared, so packets already queued
                        // are not read again.
                        it.reset(newNpt + 1, false)
                    }
                }
            } finally {
                it.lock.unlock()
            }
        }.also {
            Logger2.tag(TAG)
            Logger2.info("poll(), ${it.timestamp}, index = $currentIndex")
        }.also {
            // Clearing the choice makes the next poll compare the head packets again.
            currentIndex = -1
        }
    }

    /**
     * Moves every producer to startNpt and drops the current choice.
     */
    fun reset(startNpt: Long) {
        Logger2.tag(TAG)
        Logger2.debug("reset: $startNpt")
        currentIndex = -1
        producers.forEach {
            // Queues are cleared here, unlike the refill in poll, because packets before the seek
            // point are stale.
            it.reset(startNpt, true)
        }
    }

    /**
     * Logs each producer's state while holding its lock: the first and last five queued
     * timestamps, the next chunk index and the gap.
     */
    fun dumpSnapshot() {
        producers.forEach {
            try {
                it.lock.lock()
                Logger2.tag(it.tag)
                Logger2.info(
                        "snapshot: npt = ${it.npt}" +
                                ", completed = ${it.completed}" +
                                ", queue size = ${it.queue.size}" +
                                ", top 5 = ${Arrays.toString(it.queue.subList(0, minOf(it.queue.size, 5)).map(ReplayPacket::timestamp).toTypedArray())}" +
                                ", tail 5 = ${Arrays.toString(it.queue.subList(maxOf(it.queue.size - 5, 0), it.queue.size).map(ReplayPacket::timestamp).toTypedArray())}" +
                                ", nextChunkIndex = ${it.nextIndex}" +
                                ", gap = ${it.gap}"
                )
            } finally {
                it.lock.unlock()
            }
        }
    }

}
