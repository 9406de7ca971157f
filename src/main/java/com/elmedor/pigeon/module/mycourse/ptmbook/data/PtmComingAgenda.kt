/*
 * Exposes an episode id and whether its hidden phase marks it live.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.data

import com.elmedor.pigeon.common.model.IData

class PtmComingAgenda(
    val episodeId: Int = 0,
    private val phase: String? ="") : IData {
        companion object {
            private const val LIVE_NOW_PHASE = "roomOpened"
        }

        /**
         * A null or empty phase reads as not live.
         */
        val isLiving: Boolean
            get() = phase == LIVE_NOW_PHASE

    }
