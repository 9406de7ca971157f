/*
 * Acts as a no-argument function that builds a new FaultFeedbackHelper from the navigator's
 * fragment on every call.
 */
package com.elmedor.pigeon.module.lessonhome.helper

import com.elmedor.pigeon.module.lesson.feedback.helper.FaultFeedbackHelper

internal class FeedbackHelperFactory(
    private val owner: LessonHomeNavigator
) : () -> FaultFeedbackHelper {

    override fun invoke(): FaultFeedbackHelper {
        return FaultFeedbackHelper(owner.fragment)
    }
}
