/*
 * Keeps LogItem in memory in one queue per priority. add drops items whose extras are too large
 * and enqueues the rest; once the total exceeds LogConfig.maxPendingCount, it removes one item
 * from the lowest-priority non-empty queue. drainUpTo returns and empties the queues from P0
 * through a given priority, and both methods run under the object lock.
 */
package com.elmedor.android.common.log.store

import com.elmedor.android.common.log.LogConfig
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.log.model.LogItem
import java.util.LinkedList

/**
 * 日志缓冲区
 */
internal object LogBuffer {

    /**
     * 日志缓冲
     *
     * key: 日志优先级 [CommonLogPriority]
     * value: 对应优先级下的日志队列
     */
    private val pendingLogs = mapOf(
        CommonLogPriority.P0 to LinkedList<LogItem>(),
        CommonLogPriority.P1 to LinkedList<LogItem>(),
        CommonLogPriority.P2 to LinkedList<LogItem>()
    )

    /**
     * 向缓冲区添加单条日志，若超过容量，则会丢弃日志
     */
    @Synchronized
    fun add(item: LogItem) {
        if (exceedsExtrasLimit(item)) {
            // 超过 extras 长度，丢弃日志
            LogConfig.listener?.onLogDropped(item.url)
            return
        }

        // 将日志插入缓冲
        pendingLogs[item.priority]?.add(item)

        if (isFull()) {
            // 缓冲区满
            LogConfig.listener?.onBufferFull()

            // 从缓冲区尾部开始，找到第一个非空的 list，移除队尾
            for (p in CommonLogPriority.values().reversed()) {
                // Scans the priorities in reverse declaration order and removes the newest item of
                // the first non-empty queue, which may be the item that was just added.
                val logs = pendingLogs[p]
                if (!logs.isNullOrEmpty()) {
                    logs.removeLast()
                    break
                }
            }
        }
    }

    /**
     * 检查缓冲区是否已满
     */
    fun isFull(): Boolean {
        return pendingLogs.values.sumOf { list -> list.size } > LogConfig.maxPendingCount
    }

    /**
     * 检查日志的 extras 长度
     */
    fun exceedsExtrasLimit(item: LogItem): Boolean {
        // Sums the UTF-8 byte lengths of keys and values: key "ab" with value "中" counts 2 + 3 =
        // 5.
        val size = item.extras.entries.fold(0) { size, entry ->
            size + entry.key.toByteArray().size + entry.value.toByteArray().size
        }
        return size > LogConfig.maxExtrasBytes
    }

    /**
     * 消费队列，并清空队列中的日志
     */
    @Synchronized
    fun drainUpTo(priority: CommonLogPriority): List<LogItem> {
        // 计算小于等于 priority 的优先级
        val priorities = CommonLogPriority.values().takeWhile { it != priority }.plus(priority)

        // 消费堆积的日志
        val logs = priorities.flatMap { it ->
            pendingLogs[it] ?: LinkedList()
        }

        // The priorities declared up to and including the given one are drained; flatMap has
        // already copied their items into a new list, so clearing the queues keeps the result
        // intact.
        priorities.forEach {
            pendingLogs[it]?.clear()
        }

        return logs
    }
}
