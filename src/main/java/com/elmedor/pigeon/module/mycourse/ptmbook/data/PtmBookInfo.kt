/*
 * Holds a team's booking data, and booked() is true only when the status is exactly "booked".
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.data

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.module.mycourse.ptmbook.DateFormats

import java.util.LinkedHashMap

/**
 * 约课数据
 *
 * @param status : booked:已经预约
 */
data class PtmBookInfo(
    val teamId: Int = 0,
    val mentorName: String? = "",
    val bookedInfo: PtmBookedInfo? = null,
    val hintMessage: String? = "",
    val slots: List<TimeBookSlot>? = emptyList(),
    private val status: String
) : IData {

    fun booked(): Boolean {
        return status == "booked"
    }

    @Transient
    private var groupedDayBookSlots: List<BookDate>? = null

    /**
     * Sorts the slots by start time, then groups them under their formatted start day in a
     * LinkedHashMap, so the groups follow chronological first appearance. For example, with slots
     * A, B and C, where A and C format to one day and B to another, the result is [A, C] then [B].
     * A null slot list gives an empty result. The result is cached in a transient field after the
     * first call.
     */
    fun groupedDayBookSlots(): List<BookDate> {
        return groupedDayBookSlots
                ?: (slots?.sortedWith(SlotTimeComparator())?.run {
                    LinkedHashMap<String, MutableList<TimeBookSlot>>().also { map ->
                        forEach {
                            val formatStartTime = DateFormats.dayNameFormat.value.format(it.slotStartTime)
                            (map[formatStartTime] ?: mutableListOf<TimeBookSlot>().also { list ->
                                map[formatStartTime] = list
                            }).add(it)
                        }
                    }.map { BookDate(it.key, it.value) }
                } ?: emptyList<BookDate>()).also {
                    groupedDayBookSlots = it
                }
    }
}
