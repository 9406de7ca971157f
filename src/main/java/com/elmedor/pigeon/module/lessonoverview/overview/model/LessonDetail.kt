package com.elmedor.pigeon.module.lessonoverview.overview.model

import com.elmedor.pigeon.model.common.lesson.Lesson

/**
 * 课程详情数据模型。
 */
data class LessonDetail(
    /**
     * 优惠券。
     */
    val coupon: Coupon? = null,

    /**
     * 使用优惠券后的价格。
     */
    val afterCouponPrice: String? = ""
) : Lesson()
