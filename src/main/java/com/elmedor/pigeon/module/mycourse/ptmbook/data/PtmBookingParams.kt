/*
 * Carries slot, round, mentor and team ids as IData; unset numbers default to zero.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.data

import com.elmedor.pigeon.common.model.IData

data class PtmBookingParams(
    val slotTime: Long = 0L,
    val slotId: Long = 0L,

    val roundId: Int = 0,
    val mentorId: Int = 0,
    val teamId: Int = 0,
    val keyfrom: String = ""
) : IData
