/*
 * Serves a list of pending keynote resources to KeynoteDownloadManager as a background-priority
 * task group that is also its own download target. downloadTarget takes the head of pending and
 * stores it so that resourceId and getResourceInfo report it. Files go to the keynote cache path.
 */
package com.vallenix.tutor.live.module.keynote.download

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.module.keynote.ResourceInfo

class PendingDownloader()
    : KeynoteDownloadManager.TaskGroup(KeynoteDownloadManager.PRIORITY.BACKGROUND),
        KeynoteDownloadManager.DownloadTarget {
    companion object {
        @JvmField
        var instance: PendingDownloader? = null

        @JvmStatic
        fun cancel() {
            // Removes only the group held in instance, whichever one calls it.
            instance?.let { KeynoteDownloadManager.instance.removeTaskGroup(it) }
        }
    }

    interface Listener {
        fun onStart(episodeId: Int, resourceId: String?)
        fun onResult(episodeId: Int, resourceId: String?, success: Boolean)
        fun onError(episodeId: Int, resourceId: String?, error: LiveAndroid.ErrorType?)
    }

    @JvmField
    var listener: Listener? = null
    var callback: KeynoteDownloadManager.DownloadListener2? = null
    @JvmField
    var pending: MutableList<ResourceInfo>? = null
    private var resource: ResourceInfo? = null
    private var position: Int = 0
    /**
     * Stored in position and settable from outside.
     */
    override var episodeId: Int
        get() = position
        set(value) {
            position = value
        }
    override val downloadListener: KeynoteDownloadManager.DownloadListener2?
        get() = callback

    override fun getResourceInfo(resourceId: String): ResourceInfo? {
        return resource
    }

    override fun getDownloadPath(resourceId: String): String {
        return KeynoteCacheHelper.getCachedPath(resourceId) ?: ""
    }

    override val downloadTarget: KeynoteDownloadManager.DownloadTarget?
        get() {
            // A null list counts as empty: the group in instance is removed and no target is
            // returned.
            if(pending?.isEmpty() != false) {
                cancel()
                return null
            }
            // Always the head entry; this getter does not take it out of pending.
            resource = pending?.first()
            return this
        }
    override val isReady: Boolean
        get() = pending?.isEmpty() == false
    override val resourceId: String
        get() {
            return resource?.resourceId ?: ""
        }
}
