/*
 * Holds one session of watching an episode: who watched, when it started, its duration and the
 * playback position range. isValid requires positive ids, a positive start time and duration, and
 * an end position no earlier than the start.
 */
package com.vallenix.tutor.live.replay.stat

import com.elmedor.pigeon.common.model.BaseData

data class ReplayWatchRecord(
        val userId: Int,

        val episodeId: Int,

        val startWatchTime: Long,

        var durationInSeconds: Long,

        var startNpt: Long,

        var endNpt: Long,

        var background: Boolean) : BaseData() {

    fun isValid(): Boolean {
        return userId > 0 &&
                episodeId > 0 &&
                startWatchTime > 0 &&
                durationInSeconds > 0 &&
                startNpt >= 0 &&
                endNpt >= startNpt
    }
}
