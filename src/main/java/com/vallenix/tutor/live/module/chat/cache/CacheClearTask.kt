package com.vallenix.tutor.live.module.chat.cache

/**
 * Deletes the cached messages; type 0 (the panel's end) also stops the bucket's thread.
 */
class CacheClearTask(private val bucket: CacheBucket, private val type: Int) : Runnable {
    override fun run() {
        ChatCacheManager.deleteAll()
        if (type == 0) {
            bucket.quit()
        }
    }
}
