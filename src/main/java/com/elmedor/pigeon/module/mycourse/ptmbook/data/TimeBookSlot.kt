/*
 * One bookable time slot: its id, start time and full flag.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.data

import com.elmedor.pigeon.common.model.IData

class TimeBookSlot(
    val id: Long = 0L,
    val slotStartTime: Long = 0L,
    val bookedFull: Boolean = false
) : IData
