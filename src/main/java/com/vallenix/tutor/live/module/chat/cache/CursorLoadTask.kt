package com.vallenix.tutor.live.module.chat.cache

import android.database.Cursor
import android.os.Bundle
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import androidx.loader.app.LoaderManager
import com.vallenix.tutor.live.module.chat.data.ChatMsgFilterType
import java.util.concurrent.CountDownLatch

/**
 * Loads the cached messages [start]..[end] that [filterType] keeps. The load runs after the
 * messages still waiting in the bucket are written. The panel gets the cursor as a filter switch
 * (flag 6) when the filter differs from its current one, else as a cursor swap (flag 3).
 */
class CursorLoadTask(
    private val cacheLoader: MessageCacheLoader,
    private val start: Int,
    private val end: Int,
    private val filterType: ChatMsgFilterType
) : LoaderManager.LoaderCallbacks<Cursor> {

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> = object : AsyncTaskLoader<Cursor>(cacheLoader.activity) {
        override fun onStartLoading() {
            forceLoad()
        }

        override fun loadInBackground(): Cursor? {
            val bucket = cacheLoader.bucket()
            var cursor: Cursor? = null
            val done = CountDownLatch(1)
            val posted = bucket.handler().post {
                try {
                    bucket.items?.let { ChatCacheManager.insertAll(it) }
                    bucket.items = null
                    cursor = ChatCacheManager.query(start, end, filterType)
                } finally {
                    done.countDown()
                }
            }
            if (posted) done.await()
            return cursor
        }
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        if (cacheLoader.isDestroyed) return
        cacheLoader.messageStore.apply { start = this@CursorLoadTask.start; end = this@CursorLoadTask.end; loaded = true }
        val panel = cacheLoader.panel
        panel.onEvent(if (filterType != panel.filterTypes[panel.filterIndex]) 6 else 3, data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
    }
}
