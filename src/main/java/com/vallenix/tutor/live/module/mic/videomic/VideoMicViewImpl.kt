package com.vallenix.tutor.live.module.mic.videomic

import android.view.View
import com.vallenix.tutor.live.common.helper.LiveStateHelper
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.module.capture.CaptureStateListener
import com.vallenix.tutor.live.module.mic.videomic.video.VideoMicView2
import com.vallenix.tutor.live.StringResourceIds
import com.elmedor.android.common.util.ToastUtils

/**
 * The video mic view over its panel: the panel's clicks go to the presenter, and the presenter's
 * on-mic and waiting states become the panel's buttons.
 */
class VideoMicViewImpl(private val panel: VideoMicPanel) : MvpView, VideoMicCallback, CaptureStateListener {
    var presenter: LiveVideoMicPresenter? = null
        set(value) {
            field = value
            panel.setListener(if (value == null) null else this)
        }

    val videoMicView: VideoMicView2
        get() = panel.videoMicView

    var isVisible: Boolean = false
        set(value) {
            field = value
            panel.setMicVisible(value)
        }

    var stickerVisible: Boolean = false
        set(value) {
            field = value
            panel.setStickerSelected(value)
        }

    override val isMicActive: Boolean?
        get() = presenter?.isSelfOnMic

    override val isMicPending: Boolean?
        get() = presenter?.isWaitingMic

    /** The screen capture draws the on-mic video while the panel shows. */
    override fun getVideoViews(): List<View>? = if (isVisible) listOf(videoMicView.videoView) else null

    fun updateMicState(isSelfOnMic: Boolean, isWaitingMic: Boolean) {
        panel.updateButtons(isSelfOnMic, isWaitingMic)
    }

    fun showWaitingMicTips(tips: String) {
        panel.setStatusText(tips)
    }

    fun reset() {
        panel.reset()
    }

    fun showNeedPermissionHintDialog() {
        ToastUtils.show(StringResourceIds.live_grant_camera_permission_tips)
    }

    override fun onClickApplyBtn() {
        // The apply button also clicks the panel's toggle, which applies again: one tap, one apply,
        // as the group video mic takes it.
        if (LiveStateHelper.isFastClick()) return
        presenter?.onClickApplyBtn()
    }

    override fun onClickCancelBtn() {
        presenter?.onClickCancelBtn()
    }

    override fun onClickStickerEntry(visible: Boolean) {
        presenter?.onClickStickerEntry(visible)
    }

    override fun onMicRectChange(width: Int, height: Int) {
        presenter?.onMicRectChange(width, height)
    }
}
