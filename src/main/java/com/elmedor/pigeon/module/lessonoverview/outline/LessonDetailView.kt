package com.elmedor.pigeon.module.lessonoverview.outline

import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.model.common.lesson.Lesson

/** The lesson outline page: loading, the lesson's outline, or a failure with a retry. */
interface LessonDetailView : MvpView {
    fun showLoading()

    fun hideLoading()

    fun showLessonOutline(lesson: Lesson)

    fun showError(retry: () -> Unit)
}
