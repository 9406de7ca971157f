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
)
