/*
 * Maps the GroupVideoMicView calls onto the group mic layout and sends its taps to the
 * VideoMicCallback given to attachPresenter. Every view comes lazily from one container, so the
 * stub inflates when a member first touches any view. The video slots are the children of
 * micContentContainer in order. The indexes used by getVideoView, moveVideo and
 * updateAudioOpenPositions are therefore child positions, and they shift when moveVideo reorders
 * the children.
 */
package com.vallenix.tutor.live.module.mic.videomic.group

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.mic.audiomic.ui.VolumeBar
import com.vallenix.tutor.live.module.mic.videomic.VideoMicCallback
import com.vallenix.tutor.live.module.mic.videomic.video.VideoMicView2
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils

/**
 * The room's group video mic over `live_group_video_mic_livemod2`: the room's `groupVideoMicViewStub`
 * inflates it, or the room holds it as `groupVideoMicContainer`.
 */
class GroupVideoMicViewImpl(private val rootView: View) : GroupVideoMicView {
    /**
     * The stub id resolves only before inflation; later lookups fall back to the already inflated
     * container.
     */
    private val container: ViewGroup by lazy {
        (rootView.findViewById<ViewStub>(ViewIds.groupVideoMicViewStub)?.inflate() as ViewGroup?
            ?: rootView.findViewById(R.id.groupVideoMicContainer))
            // The apply button shows only once a presenter hears it (attachPresenter): a replay's group mic offers no apply.
            .also { it.findViewById<View>(R.id.applyMicBtn).visibility = View.GONE }
    }
    private val videos: ViewGroup by lazy { container.findViewById(R.id.micContentContainer) }
    private val tipsView: TextView by lazy { container.findViewById(R.id.groupMicTipsView) }
    private val applyBtn: View by lazy { container.findViewById(R.id.applyMicBtn) }
    private val cancelBtn: View by lazy { container.findViewById(R.id.cancelMicBtn) }
    private val micOnView: View by lazy { container.findViewById(R.id.micOnTextView) }
    private val volumeBar: VolumeBar by lazy { container.findViewById(R.id.volumeBar) }
    private val stickerBtn: View by lazy { container.findViewById(R.id.stickerEntryBtn) }
    private val collapseBtn: View by lazy { container.findViewById(R.id.collapseBtn) }

    /**
     * Until this runs, the buttons have no listeners. The sticker and collapse buttons keep their
     * toggle state in isSelected and flip it before use, so the callback gets the new state.
     */
    override fun attachPresenter(callback: VideoMicCallback) {
        applyBtn.visibility = View.VISIBLE
        applyBtn.setOnClickListener { callback.onClickApplyBtn() }
        cancelBtn.setOnClickListener { callback.onClickCancelBtn() }
        videos.setOnClickListener { callback.onClickVideoContainer() }
        stickerBtn.setOnClickListener {
            it.isSelected = !it.isSelected
            callback.onClickStickerEntry(it.isSelected)
        }
        // Collapsing hides only the video slots; reset undoes it.
        collapseBtn.setOnClickListener {
            it.isSelected = !it.isSelected
            videos.visibility = if (it.isSelected) View.GONE else View.VISIBLE
        }
    }

    /**
     * Returns null for an index past the last child, or for a child that is not a VideoMicView2.
     */
    override fun getVideoView(index: Int): VideoMicView2? = videos.getChildAt(index) as? VideoMicView2

    override fun moveVideo(from: Int, to: Int) {
        // The slot's view moves with its handler, so a user's video keeps its view.
        val view = videos.getChildAt(from) ?: return
        // Removal shifts later children left, so to indexes the shortened list: with A B C,
        // moveVideo(0, 2) gives B C A. to must not exceed childCount - 1.
        videos.removeViewAt(from)
        videos.addView(view, to)
    }

    override fun setVideosVisible(visible: Boolean) {
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A slot is unmuted only when its child index appears in positions; an empty list mutes every
     * slot.
     */
    override fun updateAudioOpenPositions(positions: List<Int>) {
        for (i in 0 until videos.childCount) {
            (videos.getChildAt(i) as? VideoMicView2)?.setMuted(i !in positions)
        }
    }

    override fun updateMicState(isSelfOnMic: Boolean, isWaitingMic: Boolean, selfHasOnMicAtThisRound: Boolean) {
        // One turn a round: who was on the mic in this round applies no more.
        applyBtn.visibility = if (!isSelfOnMic && !isWaitingMic && !selfHasOnMicAtThisRound) View.VISIBLE else View.GONE
        // Cancel shows only while waiting and not on the mic; when on the mic, apply, cancel and
        // tips all hide.
        cancelBtn.visibility = if (!isSelfOnMic && isWaitingMic) View.VISIBLE else View.GONE
        tipsView.visibility = if (isSelfOnMic) View.GONE else View.VISIBLE
    }

    override fun updateOnMicState(isSelfOnMic: Boolean, isMicOpen: Boolean) {
        // Off the mic, the open marks hide even when isMicOpen is true.
        stickerBtn.visibility = if (isSelfOnMic) View.VISIBLE else View.GONE
        setMicOpened(isSelfOnMic && isMicOpen)
    }

    override fun setMicOpened(isOpen: Boolean) {
        micOnView.visibility = if (isOpen) View.VISIBLE else View.GONE
        // The bar copies micOnView's visibility, so the two show and hide together.
        volumeBar.visibility = micOnView.visibility
    }

    override fun setVolumeLevel(level: Float) {
        // level is a fraction: 0.35 becomes 35, toInt truncates, and the bar clamps anything past
        // 1.0.
        volumeBar.setVolume((level * 100).toInt())
    }

    override fun setWaitingTips(tips: String) {
        tipsView.text = tips
    }

    override fun setStickerEntryVisible(isVisible: Boolean) {
        stickerBtn.isSelected = isVisible
    }

    override fun showNeedPermissionHintDialog() {
        ToastUtils.show(StringResourceIds.live_grant_camera_permission_tips)
    }

    override fun showEmptyHint() {
        ToastUtils.show(StringResourceIds.live_group_mic_empty_toast)
    }

    override fun updateHasOnMicUsers(hasOnMicUsers: Boolean) {
        // This shares tipsView with setWaitingTips, so either call overwrites the other's text.
        tipsView.text = if (hasOnMicUsers) "" else ResourceUtils.getString(StringResourceIds.live_group_mic_empty_tip)
    }

    override fun reset() {
        collapseBtn.isSelected = false
        videos.visibility = View.VISIBLE
    }
}
