/*
 * Holds the booking entry data and maps the raw status string to an enum on first lookup, caching
 * the result. The booked, not-booked and pending-feedback checks all use that lookup, and show()
 * is true only for those three states. The tracking string reads the cached field directly, so it
 * stays empty until some status check has run, unless a live agenda overrides it.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.data

import com.elmedor.android.mediator.live.PtmQuestionnaire
import com.elmedor.pigeon.common.model.IData

/**
 * 约课入口数据
 *
 * @param status : hide：不展示入口，booked：已预约，unBooking：未预约，unFeedback：待反馈
 */
class PtmBookEntryInfo(
    val bookedStartTime: Long = 0L,
    val bookedEndTime: Long = 0L,
    val comingAgenda: PtmComingAgenda?,
    val nativeUrl: String? = "",
    val ptmQuestionnaire: PtmQuestionnaire?,
    private val status: String? = ""
) : IData {

    fun isLiving() = comingAgenda?.isLiving ?: false

    fun isBooked() = entryStatus() == PtmBookEntryStatus.BOOKED

    fun isNotBooked() = entryStatus() == PtmBookEntryStatus.UN_BOOKING

    val pendingFeedback: Boolean
        get() = entryStatus() == PtmBookEntryStatus.UN_FEEDBACK

    fun show(): Boolean = isBooked() || isNotBooked() || pendingFeedback

    private var entryStatus: PtmBookEntryStatus? = null

    fun entryStatus(): PtmBookEntryStatus {
        // The match is exact, so a null or unmatched status such as "Booked" becomes UNKNOWN.
        return entryStatus ?: (PtmBookEntryStatus.values().find { it.status == this@PtmBookEntryInfo.status } ?: PtmBookEntryStatus.UNKNOWN).also { entryStatus = it }
    }

    /**
     * 埋点上报用的入口状态，只读取已解析的状态
     */
    fun entryStatusForFrog(): String = when {
        isLiving() -> "liveNow"
        else -> entryStatus?.status ?: ""
    }

    enum class PtmBookEntryStatus(val status: String) {
        UNKNOWN(""),
        BOOKED("booked"),
        HIDE("hide"),
        UN_BOOKING("unBooking"),
        UN_FEEDBACK("unFeedback")

        ;

        companion object
    }
}
