/*
 * Sends a purchase click to the bar's onEnrollClick with the stored model and actions; the clicked
 * view is not used.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.ui

import android.view.View

/** The bottom bar's purchase button. */
class PurchaseClickListener(
    private val bar: LessonOverviewBottomBar,
    private val model: LessonOverviewBottomBarModel,
    private val actions: LessonOverviewActions
) : View.OnClickListener {
    override fun onClick(v: View) = bar.onEnrollClick(model, actions)
}
