/*
 * Submits one answer for one question of the dialog's questionnaire while a loading indicator is
 * shown. On success the dialog advances or finishes. On a TutorApiException, selections in every
 * question view are cleared and a default error is shown, leaving the dialog open.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.module.lesson.feedback.model.FeedbackParams
import kotlinx.coroutines.CoroutineScope

/**
 * 回调方法：提交单个问题的答案
 */
class SubmitFeedbackLambda(
    private val dialog: PtmFeedbackDialog,
    private val questionId: Long,
    private val answer: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            dialog.fragment.showLoadingDialog(false)
            // The map holds a single question id to answer pair.
            val params = FeedbackParams(dialog.questionnaire.questionnaireId, mutableMapOf(
                questionId to answer))
            dialog.outRoomApi.value.submitFeedback(params)
            // 成功,进入到下一个问题
            dialog.advanceOrFinish()
        } catch (e: TutorApiException) {
            // 清空当前所有选中状态, 重新选择, 不用退出答题框
            dialog.questionViews.forEach {
                it.options?.forEach { it.binding.optionImage.isSelected = false }
            }
            ApiErrorHelper.showDefaultError()
        } finally {
            // Loading is hidden on success and on failure, including errors that propagate.
            dialog.fragment.hideLoading()
        }
    }
}
