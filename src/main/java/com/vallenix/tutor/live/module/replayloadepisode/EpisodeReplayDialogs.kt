/*
 * Shows the prompt dialogs for replay loading and keeps the latest one in dialog. Each show method
 * does nothing when the activity is null or finishing. Otherwise it dismisses any dialog that is
 * still showing before it shows the replacement, so at most one is open at a time. Every button
 * dismisses its own dialog first and then calls the listener.
 */
package com.vallenix.tutor.live.module.replayloadepisode

import android.app.Activity
import android.app.Dialog
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.common.helper.DialogHelper
import com.elmedor.android.common.util.ResourceUtils

/**
 * 回放信息加载失败或状态异常时的提示弹窗
 */
internal class EpisodeReplayDialogs(private val activity: Activity?,
        private val listener: ReplayLoadEpisodeListener?) : ReplayLoadEpisodeView {

    /**
     * This holds the last dialog built and is not cleared when that dialog closes, so isShowing is
     * what tells whether one is open.
     */
    private var dialog: Dialog? = null

    override fun showEmptyState() {
        // When this check fails, no dialog appears and the listener gets no callback.
        if (activity != null && !activity.isFinishing) {
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
            val builder = DialogHelper.builder(activity)
            builder.setMessage(ResourceUtils.getString(R.string.live_retrieve_replay_fail))
            // Retry calls onClickReLoadBtn, while exit calls onClickFinishBtn.
            builder.setPositiveButton(
                { dialog ->
                    dialog.dismiss()
                    listener?.onClickReLoadBtn()
                }, ResourceUtils.getString(R.string.live_retrieve_again)
            )
            builder.setNegativeButton({ dialog ->
                dialog.dismiss()
                listener?.onClickFinishBtn()
            }, ResourceUtils.getString(R.string.live_exit))
            dialog = builder.build()
            dialog?.show()
        }
    }

    /**
     * showLoadSuccess and showLoading both use this. The positive button calls onClickRemoveBtn
     * and the negative button calls onClickFinishBtn.
     */
    private fun buildDialog(activity: Activity, msg: String): Dialog {
        val builder = DialogHelper.builder(activity)
        builder.setMessage(msg)
        builder.setPositiveButton({ dialog ->
            dialog.dismiss()
            listener?.onClickRemoveBtn()
        }, ResourceUtils.getString(R.string.live_remove))
        builder.setNegativeButton({ dialog ->
            dialog.dismiss()
            listener?.onClickFinishBtn()
        }, ResourceUtils.getString(R.string.live_cancel))
        return builder.build()
    }

    override fun showLoadFailed() {
        if (activity != null && !activity.isFinishing) {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }

            val builder = DialogHelper.builder(activity)
            builder.setMessage(ResourceUtils.getString(R.string.live_not_support_play_replay))
            // This is the only button, so this dialog can only lead to onClickFinishBtn.
            builder.setPositiveButton(
                { dialog ->
                    dialog.dismiss()
                    listener?.onClickFinishBtn()
                }, ResourceUtils.getString(R.string.live_i_know)
            )
            dialog = builder.build()
            dialog?.show()
        }
    }

    /**
     * Shows the live_data_error message with the remove and cancel buttons.
     */
    override fun showLoadSuccess() {
        if (activity != null && !activity.isFinishing) {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            dialog = buildDialog(activity, ResourceUtils.getString(R.string.live_data_error))
            dialog?.show()
        }
    }

    /**
     * Shows the live_not_support_cache_version message with the same remove and cancel buttons.
     */
    override fun showLoading() {
        if (activity != null && !activity.isFinishing) {
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
            dialog = buildDialog(activity,
                ResourceUtils.getString(R.string.live_not_support_cache_version))
            dialog?.show()
        }
    }
}
