package com.vallenix.tutor.live.engine

/** A replay video being played: whose, and in which track preference. */
data class VideoKey(val studentId: Int, val preference: Int)
