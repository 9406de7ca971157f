/*
 * Lists the calls the quiz presenter makes on the view. In QuizViewImpl, showTimedQuiz and
 * showQuizResult return false when the quiz data is null, meaning nothing was shown.
 */
package com.vallenix.tutor.live.module.quiz

import android.content.Intent
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.widget.config.QuizConfigWidgetData
import com.vallenix.tutor.live.module.liveranklist.quiz.QuizRankView
import com.vallenix.tutor.live.module.quiz.data.QuizReportResult
import com.vallenix.tutor.live.module.quiz.data.QuizStatusRes

/**
 * The in-room quiz as PigeonQuizPresenter drives it: questions, countdown, status tip, loading,
 * result report and the rank list.
 */
interface QuizView : MvpView {
    val rankListView: QuizRankView

    fun playCorrectAnimation(index: Int)

    fun setLottieVisible(isVisible: Boolean)

    /**
     * An absolute time compared with TimeUtils.now() in QuizViewImpl, not a duration.
     */
    fun startCountdown(deadlineMillis: Long)

    fun resetCountdown()

    fun showStatus(res: QuizStatusRes?)

    fun setToggleEnabled(enabled: Boolean)

    fun showTimedQuiz(data: QuizConfigWidgetData?, quizId: Long): Boolean

    fun showQuiz(data: QuizConfigWidgetData, quizId: Long)

    fun showLoading()

    fun dismissLoading()

    fun hideQuiz(quizId: Long)

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)

    fun onDestroy()

    /**
     * showAnim plays the result animation; the report itself still depends on data being non-null.
     */
    fun showQuizResult(result: QuizReportResult, data: QuizConfigWidgetData?, showAnim: Boolean): Boolean
}
