package com.vallenix.tutor.live.module.chat.cache

import android.os.Handler
import android.os.HandlerThread
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.module.chat.ChatPanel
import com.vallenix.tutor.live.module.chat.data.ChatItem

/**
 * Loads the chat panel's cached messages through the activity's loaders; writes go through the
 * [CacheBucket]'s own thread.
 */
class MessageCacheLoader(val activity: FragmentActivity, val panel: ChatPanel) {
    val loaderManager: Lazy<LoaderManager> = lazy { LoaderManager.getInstance(activity) }

    var isDestroyed = false

    /** The range and filter of the last load. */
    val messageStore = LoadedRange()

    private val bucket by lazy { CacheBucket() }

    fun bucket(): CacheBucket = bucket

    class LoadedRange {
        var start = 0
        var end = 0
        var loaded = false

        fun reset() {
            start = 0
            end = 0
            loaded = false
        }
    }
}

/**
 * Messages waiting to be written ([items]) and the thread that writes them; active until cleared.
 */
class CacheBucket {
    private val thread = HandlerThread("live-chat-cache").apply { start() }
    private val handler = Handler(thread.looper)

    var items: ArrayList<ChatItem<IUserData>>? = null

    fun isActive(): Boolean = thread.isAlive

    fun handler(): Handler = handler

    fun quit() {
        thread.quitSafely()
    }
}
