package com.vallenix.tutor.live.engine

/** The replay engine's audio of a user on the mic: which user's voice plays, and how loud. */
interface AudioVideoCtrl {

    fun setMicEnabled(userId: Int)

    fun setVolume(volume: Int)
}
