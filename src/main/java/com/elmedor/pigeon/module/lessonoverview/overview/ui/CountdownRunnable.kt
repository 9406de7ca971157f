/*
 * A Runnable that calls startCountdown on the bottom bar with the card binding, model and actions
 * it was built with, so a tick can be posted.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.ui

import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewCardBinding

/** One tick of the coupon card's countdown. */
class CountdownRunnable(
    private val bar: LessonOverviewBottomBar,
    private val binding: LessonOverviewCardBinding,
    private val model: LessonOverviewBottomBarModel,
    private val actions: LessonOverviewActions
) : Runnable {
    override fun run() = bar.startCountdown(binding, model, actions)
}
