package com.elmedor.pigeon.module.lessonoverview.overview.ui

import android.view.View

/** The bottom bar's enroll button on the coupon card. */
class CouponClickListener(
    private val bar: LessonOverviewBottomBar,
    private val model: LessonOverviewBottomBarModel,
    private val actions: LessonOverviewActions
) : View.OnClickListener {
    override fun onClick(v: View) = bar.onEnrollClick(model, actions)
}
