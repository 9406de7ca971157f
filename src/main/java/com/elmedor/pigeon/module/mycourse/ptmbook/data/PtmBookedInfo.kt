/*
 * Holds one booking as an IData value; each field defaults to zero, an empty string or false.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.data

import com.elmedor.pigeon.common.model.IData

data class PtmBookedInfo(
    val bookedStartTime: Long = 0L,
    val bookedEndTime: Long = 0L,
    val bookedSlotId: Long = 0L,
    val bookedRecordId: Long = 0L,
    val shareUrl: String? = "",
    val shareMsg: String? = "",
    val ptmStarted: Boolean = false
) : IData
