/*
 * Submits the rating, comment text and selected tags for the dialog's lesson while the fragment
 * shows loading. On success it shows a toast, runs onSubmitted and then dismisses the dialog. A
 * TutorApiException goes to ApiErrorHelper.showError and leaves the dialog open. Loading is hidden
 * in every case, including other exceptions, which still propagate.
 */
package com.elmedor.pigeon.module.live.outroom.ui

import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.module.live.outroom.api.OutRoomApi
import com.elmedor.pigeon.module.live.outroom.data.CommentParams
import com.bramenia.tutor.module.live.LiveStringResources

class SubmitCommentCoroutine(
    val dialog: EpisodeCommentDialog,
    val score: Int,
    val comment: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            dialog.fragment.showLoading(null)
            val api = OutRoomApi()
            val commentParams = CommentParams(
                score,
                false,
                comment,
                dialog.binding.commentTagsView.selectedTags
            )
            api.submitComment(dialog.lessonId, commentParams)
            ToastUtils.show(LiveStringResources.tutor_comment_success_toast)
            dialog.onSubmitted?.invoke()
            dialog.dismiss()
        } catch (e: TutorApiException) {
            ApiErrorHelper.showError(e)
        } finally {
            dialog.fragment.hideLoading()
        }
    }
}
