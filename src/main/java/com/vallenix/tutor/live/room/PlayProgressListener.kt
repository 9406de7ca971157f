package com.vallenix.tutor.live.room

/** The replay's playing position, ticked while it plays. */
fun interface PlayProgressListener {
    fun onPlayProgress(position: Long, duration: Long)
}
