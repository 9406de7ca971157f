package com.elmedor.pigeon.module.lessonoverview.overview.ui

import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.lesson.base.model.SalesSummaryDisplay
import com.elmedor.pigeon.module.lessonoverview.overview.model.Coupon

/**
 * What the lesson page's bottom bar shows: the sale state, and for an open live class whether it
 * can be entered now (and which episode), else the coupon and the price after it.
 */
data class LessonOverviewBottomBarModel(
    val courseId: Int,
    val saleState: SalesSummaryDisplay.SaleState?,
    val courseType: CourseType?,
    val episodeId: Int = 0,
    val enterLive: Boolean = false,
    val coupon: Coupon? = null,
    val discountPrice: String? = null
) {
    /** The price after the coupon. */
    val priceText: String? get() = discountPrice

    /** Rooms of the lesson open now: the presenter names the first one. */
    val liveNowCount: Int get() = if (episodeId != 0) 1 else 0

    /** The open live class's sessions entrance shows while one of its sessions can still be joined. */
    val sessionEntranceVisible: Boolean get() = enterLive
}
