/*
 * Immutable record of a media id, duration and npt value, each defaulting to zero.
 */
package com.vallenix.tutor.live.engine

data class MediaInfo(
        val id: Int = 0,
        val duration: Int = 0,
        val npt: Int = 0
)
