/*
 * Describes one live stage by its type, with startNpt and endNpt defaulting to zero.
 */
package com.vallenix.tutor.live.common.data.episode

import com.elmedor.pigeon.common.model.BaseData

data class LiveStage(
    val type: String? = null,
    val startNpt: Long = 0L,
    val endNpt: Long = 0L
) : BaseData()
