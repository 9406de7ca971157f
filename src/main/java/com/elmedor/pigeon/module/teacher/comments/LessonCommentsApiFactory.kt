/*
 * Function object that builds a new LessonCommentsApi on every call.
 */
package com.elmedor.pigeon.module.teacher.comments

import com.elmedor.pigeon.module.lesson.feedback.api.LessonCommentsApi

object LessonCommentsApiFactory : () -> LessonCommentsApi {

    override fun invoke(): LessonCommentsApi {
        return LessonCommentsApi()
    }
}
