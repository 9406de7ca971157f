/*
 * Pairs startNpt with a duration, both defaulting to zero.
 */
package com.vallenix.tutor.live.common.data.episode

import com.elmedor.pigeon.common.model.IData

data class ReplayPageToInterval(val startNpt: Long = 0, val duration: Long = 0) : IData
