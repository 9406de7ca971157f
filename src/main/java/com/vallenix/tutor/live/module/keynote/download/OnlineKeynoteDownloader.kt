/*
 * Feeds one group's keynote resources to KeynoteDownloadManager as a UI-priority task group that
 * is also its own download target. downloadTarget scans a circular queue from its cursor for the
 * next id not in completed, and stores that id so resourceId reports it. getDownloadPath and
 * getResourceInfo then work on that id. DownloadControl.downloadNow reorders the queue of the
 * downloader held in current so that a requested page comes next.
 */
package com.vallenix.tutor.live.module.keynote.download

import com.vallenix.tutor.live.common.util.FileUtils2
import com.vallenix.tutor.live.engine.LogFormatter
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.keynote.ResourceInfo
import com.elmedor.common.log.Logger2

class
    OnlineKeynoteDownloader(private val groupId: Int,
                            resourceIds: List<String>,
                            listener: KeynoteDownloadManager.DownloadListener2?,
                            ) : KeynoteDownloadManager.TaskGroup(KeynoteDownloadManager.PRIORITY.UI),
        KeynoteDownloadManager.DownloadTarget {
    companion object {
        /**
         * The downloader that downloadNow acts on; while it is null, downloadNow only logs and
         * returns.
         */
        var current: OnlineKeynoteDownloader? = null
    }

    object DownloadControl {
        @JvmStatic
        fun downloadNow(resourceId: String) {
            Logger2.d(LogFormatter.newMessage(Logger2, "OnlineKeynoteDownloader", "downloadNow: ").append(resourceId).toString())
            val downloader = current ?: return
            // An id already in the queue only moves the cursor, and moveTo ignores it if it is
            // completed; a new id is inserted at the cursor, e.g. [a, b, c] with cursor 1 becomes
            // [a, x, b, c] with x under the cursor.
            if (downloader.queue.items.contains(resourceId)) {
                Logger2.d(LogFormatter.newMessage(Logger2, "OnlineKeynoteDownloader", "moveTo: ").append(resourceId).toString())
                downloader.queue.moveTo(resourceId)
            } else {
                Logger2.d(LogFormatter.newMessage(Logger2, "OnlineKeynoteDownloader", "add: ").append(resourceId).toString())
                // 插入到游标处，使其优先下载
                downloader.queue.items.add(downloader.queue.cursor, resourceId)
            }
            KeynoteDownloadManager.instance.addTaskGroup(downloader)
        }

        /**
         * Prefers the group's local replay file if it exists or has a cached image, then the
         * keynote cache path, else an empty string.
         */
        fun resolvePath(groupId: Int, resourceId: String): String {
            var local = ReplayFileHelper.findLocalFile(groupId, resourceId)
            if (FileUtils2.exists(local) || KeynoteConvertHelper.hasCachedImage(local)) return local
            local = KeynoteCacheHelper.getCachedPath(resourceId) ?: ""
            return local
        }
    }

    // cursor indexes the item being served; completed holds finished items, which every scan and
    // moveTo skip.
    internal class DownloadQueue<E>(val items: MutableList<E>) {
        val completed = HashSet<E>()

        var cursor: Int = 0

        fun moveTo(item: E) {
            if (!items.contains(item) || completed.contains(item)) return
            // Steps forward, wrapping at the end, until the cursor reaches the item; this ends
            // because contains was checked, e.g. size 4, cursor 3, item at 1 goes 3, 0, 1.
            while (items[cursor] != item) {
                cursor = (cursor + 1) % items.size
            }
        }
    }

    @JvmField
    internal val queue: DownloadQueue<String> = DownloadQueue(resourceIds.toMutableList())
    private var listener: KeynoteDownloadManager.DownloadListener2? = ProgressCallbackWrapper(this, listener)
    private var currentResourceId: String? = null

    init {
        KeynoteResourceIndex.register(groupId, resourceIds)
    }

    override val episodeId
        get() = groupId
    override val downloadListener
        get() = listener
    override val downloadTarget: KeynoteDownloadManager.DownloadTarget?
        get() {
            // Example: items [a, b, c, d], completed {c, d}, cursor 2: the forward scan finds
            // nothing, the wrap scan stops at a and sets cursor 0; with all items completed, null
            // is returned.
            var next: String? = null
            // 先从游标处向后查找未完成的资源，找不到再从头查找到游标处
            for (index in queue.cursor until queue.items.size) {
                val item = queue.items[index]
                if (queue.completed.contains(item)) continue
                queue.cursor = index
                next = item
                break
            }
            if (next == null) {
                for (index in 0 until queue.cursor) {
                    val item = queue.items[index]
                    if (queue.completed.contains(item)) continue
                    queue.cursor = index
                    next = item
                    break
                }
            }
            currentResourceId = next
            return if (currentResourceId != null) this else null
        }
    override val isReady: Boolean
        get() = queue.completed.size < queue.items.size
    override val resourceId: String
        get() = currentResourceId ?: queue.items[queue.cursor]

    override fun getResourceInfo(resourceId: String): ResourceInfo? {
        return KeynoteResourceIndex.resources[resourceId]
    }

    override fun getDownloadPath(resourceId: String): String {
        return  DownloadControl.resolvePath(groupId, resourceId)
    }

}
