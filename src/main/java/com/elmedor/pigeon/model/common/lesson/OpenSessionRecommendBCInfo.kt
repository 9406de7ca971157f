/*
 * Carries data for recommending a course from an open session; the recommendation shows only when
 * unpaid, a product exists and the lesson has a non-blank nativeUrl, so a null lesson hides it.
 */
package com.elmedor.pigeon.model.common.lesson

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.model.common.product.Product

open class OpenSessionRecommendBCInfo(
		val paid: Boolean = false,
		val enrolledBcUserCount: Int = 0,
		val lesson: RecommendLessonInfo? = null,
		val coupon: CouponItem? = null,
		val product: Product? = null
) : BaseData() {

    /**
     * 是否展示当前用户尚未购买的推荐课程
     */
    val shouldShowBcRecommend: Boolean
        get() = !paid && !lesson?.nativeUrl.isNullOrBlank() && product != null

}
