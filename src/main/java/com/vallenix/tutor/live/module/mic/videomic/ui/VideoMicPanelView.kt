/*
 * Drives the video-mic panel. Its view binding is inflated on first use, and the panel is shown or
 * hidden with a scale animation on its root, while its content container can be collapsed down to
 * the toggle button. VideoMicPanel calls set visibility and button states, and user taps go back
 * out through the VideoMicCallback listener. Whenever the visible area changes, the panel reports
 * a size through onMicRectChange: the toggle's size when collapsed, the root's size when expanded,
 * and 0x0 when hidden. Sizes are read only after layout; otherwise one-shot layout listeners
 * report them later.
 */
package com.vallenix.tutor.live.module.mic.videomic.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewStub
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.databinding.LiveMicPanelBinding2
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger as FrogEventLogger
import com.vallenix.tutor.live.module.mic.MicAnimationHelper
import com.vallenix.tutor.live.module.mic.MicAnimatorListener
import com.vallenix.tutor.live.module.mic.videomic.VideoMicCallback
import com.vallenix.tutor.live.module.mic.videomic.VideoMicPanel
import com.vallenix.tutor.live.module.mic.videomic.video.VideoMicView2
import com.elmedor.android.common.util.ResourceUtils

class VideoMicPanelView(rootView: View) : VideoMicPanel {
    @JvmField var listener: VideoMicCallback? = null

    /**
     * Set once the lazy binding has been created; a null value lets callers tell that the panel
     * was never inflated without triggering inflation.
     */
    private var inflatedBinding: LiveMicPanelBinding2? = null

    private val lazyBinding = lazy {
        // Inflates the ViewStub the first time; if the stub is gone, it falls back to an already
        // present panel view.
        inflatedBinding
            ?: LiveMicPanelBinding2.bind(
                // 优先加载 ViewStub，否则使用已有的面板
                rootView.findViewById<ViewStub>(R.id.videoMicViewStub)?.inflate()
                    ?: rootView.findViewById<View>(R.id.videoMicPanelView)
            )
                .also {
                    inflatedBinding = it
                    it.toggleBtn.setOnClickListener(PanelClickListener())
                    // Pivots go to the bottom-left corner, so scaling shrinks toward that corner;
                    // if sizes are not final yet, the pivots are set after layout instead.
                    if (it.root.isLaidOut && !it.root.isLayoutRequested) {
                        it.contentContainer.pivotX = 0f
                        it.contentContainer.pivotY =  it.contentContainer.height.toFloat()
                        it.root.pivotX = 0f
                        it.root.pivotY = it.root.height.toFloat()
                    } else {
                        it.root.addOnLayoutChangeListener(PivotLayoutListener(it))
                    }
                    it.applyBtn.setOnClickListener(MixedClickListener())
                    it.stickerEntryBtn.setOnClickListener(StickerEntryClickListener(it))
                    it.cancelMicBtn.setOnClickListener { listener?.onCancel() }
                    // Reflects whether a listener was set before inflation; setListener keeps this
                    // in step afterwards.
                    it.applyBtn.visibility = if (listener != null) View.VISIBLE else View.INVISIBLE
                }
    }

    private val lazyVideoMicView = lazy { binding.videoMicView }
    override val videoMicView: VideoMicView2 by lazyVideoMicView

    private val lazyAnimState = lazy { MicAnimationHelper() }

    val binding: LiveMicPanelBinding2
        get() = lazyBinding.value

    override fun setMicVisible(visible: Boolean) {
        // Hiding a panel that was never inflated returns here without inflating it and without
        // reporting 0x0; showing forces inflation.
        val rootView = if (visible) binding.root else (inflatedBinding?.root ?: return)
        with(lazyAnimState.value) {
            if (this.visible != visible) {
                this.visible = visible
                // Listeners are removed before cancel, so the interrupted animation delivers no
                // cancel or end callbacks to its old listener.
                animator?.apply {
                    removeAllListeners()
                   cancel()
                }
                // Starts from the root's current scale, so a reversed animation continues from
                // where the previous one stopped instead of jumping.
                val animator = ValueAnimator.ofFloat(
                    binding.root.scaleX,
                    if (visible) 1F else 0F
                ).apply {
                    duration = animationDuration.toLong()
                    addUpdateListener(ScaleAnimationListener(this@VideoMicPanelView))
                    addListener(MicAnimatorListener(rootView, visible))
                }
                animator.start()
                // The root is made visible right away, even when hiding, so the shrink animation
                // can be seen.
                rootView.apply {
                    this.visibility = View.VISIBLE
                }
                this.animator = animator
            }
        }
        if (visible) {
            var translationX = 0
            var translationY = 0
            // A collapsed container leaves the toggle at its bottom-left. For a 300x200 container
            // and a 60-wide toggle, the toggle moves by -240 on x and +200 on y.
            if (binding.contentContainer.scaleX == 0F) {
                translationX = binding.contentContainer.width - binding.toggleBtn.width
                translationY = binding.contentContainer.height
                binding.toggleBtn.translationX = -translationX.toFloat()
                binding.toggleBtn.translationY = translationY.toFloat()
            }
            updateMicRect(isScaled())
        } else {
            listener?.onMicRectChange(0, 0)
        }
    }

    /**
     * Also true when nothing is inflated, because a null scale is not equal to 1F.
     */
    private fun isScaled() = (inflatedBinding?.contentContainer?.scaleX != 1F)

    /**
     * Reports the toggle's size when collapsed and the root's size when expanded; it does nothing
     * if the panel was never inflated.
     */
    private fun updateMicRect(showToggleBtn: Boolean) {
        val rootView = inflatedBinding?.root ?: return
        if (rootView.isLaidOut && !rootView.isLayoutRequested) {
            val width = if (showToggleBtn) binding.toggleBtn.width else rootView.width
            val height = if (showToggleBtn) binding.toggleBtn.height else rootView.height
            listener?.onMicRectChange(width, height)
        } else {
            // requestLayout 后新的 Rect 要等下次layout 之后才能获取到
            rootView.addOnLayoutChangeListener(MicRectChangeListener(showToggleBtn))
        }
    }

    override fun setStatusText(text: String) {
        binding.micWaitTipView.text = text
    }

    /**
     * Active shows the on-mic tip and sticker entry. Inactive and not pressed shows apply.
     * Inactive and pressed shows cancel and the wait tip. This overrides the apply visibility set
     * by setListener.
     */
    override fun updateButtons(isActive: Boolean, isPressed: Boolean) {
        val previouslyShowingSticker = binding.stickerEntryBtn.visibility == View.VISIBLE

        binding.guideView.visibility = View.VISIBLE
        binding.onMicTipView.visibility = if (isActive) View.VISIBLE else View.GONE

        binding.stickerEntryBtn.visibility = if (isActive) View.VISIBLE else View.GONE
        binding.applyBtn.visibility = if (!isActive && !isPressed) View.VISIBLE else View.GONE
        binding.cancelMicBtn.visibility = if (!isActive && isPressed) View.VISIBLE else View.GONE
        binding.micWaitTipView.visibility = if (!isActive && isPressed) View.VISIBLE else View.GONE

        // Logs the display event only when the sticker entry goes from hidden to shown, so
        // repeated calls do not log it again.
        if (!previouslyShowingSticker && isActive) {
            logStickerEntry("/event/LiveVideoMic/StickerEntry/Display", binding.stickerEntryBtn.isSelected)
        }
    }

    override fun setStickerSelected(selected: Boolean) {
        binding.stickerEntryBtn.isSelected = selected
    }

    /**
     * Restores the content to full scale and the toggle to its original place and unselected
     * state; root visibility and the running animation are left alone.
     */
    override fun reset() {
        binding.contentContainer.scaleX = 1F
        binding.contentContainer.scaleY = 1F
        binding.toggleBtn.translationX = 0F
        binding.toggleBtn.translationY = 0F
        binding.toggleBtn.isSelected = false
    }

    override fun setListener(
        listener: VideoMicCallback?
    ) {
        this.listener = listener
        // The apply button shows only where a listener hears it: a replay's panel offers no apply (it keeps
        // its room, the panel's width follows it).
        inflatedBinding?.applyBtn?.visibility = if (listener != null) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Tags the shared event logger with the source and the enabled state, then sends the event;
     * the same logger is returned.
     */
    fun logStickerEntry(event: String, enable: Boolean): FrogEventLogger {
        val logger = FrogEventLogger.instance
        logger.addParam("keyfrom", "groupVideo")
        logger.addParam("status", if (enable) "enabled" else "disabled")
        logger.send(event)
        return logger
    }


    private inner class PanelClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            listener?.also {
                var needHide = true
                // A null state counts as inactive. In that case the click applies and keeps the
                // panel open; otherwise the panel is hidden.
                if (it.isMicActive != true && it.isMicPending != true) {
                    it.onApply()
                    needHide = false
                }
                inflatedBinding?.root?.apply {
                    if (needHide) setMicVisible(false)
                    else updateMicRect(!needHide)
                    binding.toggleBtn.isSelected = !needHide
                }
                 // Reads isMicActive and isMicPending after onApply, so the log carries the state
                 // that the apply produced.
                 it.logLineVideo(needHide, it.isMicActive, it.isMicPending)
            }
        }
    }

    private inner class MixedClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            listener?.apply {
                // On success with the panel at full size, clicking the toggle sends the flow
                // through PanelClickListener as if the user had tapped it.
                if (onApply()) {
                    if(!isScaled()) binding.toggleBtn.performClick()
                    logLineVideo(true, false, true)
                } else {
                    logLineVideo(false, false, false)
                }
            }
        }
    }

    private inner class StickerEntryClickListener(val binding: LiveMicPanelBinding2) : View.OnClickListener {
        override fun onClick(v: View) {
            // Logs the state the entry is about to switch to, even when no listener is set; the
            // selection itself changes only when a listener is present.
            logStickerEntry("/click/LiveVideoMic/StickerEntry", !binding.stickerEntryBtn.isSelected)
            listener?.run {
                val newState = !binding.stickerEntryBtn.isSelected
                binding.stickerEntryBtn.isSelected = newState
                onStickerAction(if (newState) VideoMicCallback.StickerAction.Enable else VideoMicCallback.StickerAction.Disable)
            }
        }
    }

    private inner class MicRectChangeListener(private val useToggleBtn: Boolean) : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removes itself first, so it reports once, after the layout that made the new sizes
            // readable.
            v.removeOnLayoutChangeListener(this)
            val width = if (useToggleBtn) binding.toggleBtn.width else v.width
            val height = if (useToggleBtn) binding.toggleBtn.height else v.height
            listener?.onMicRectChange(width, height)
        }
    }

    companion object {
        /**
         * Companion values are read from resources once, when the companion is first used, so
         * ResourceUtils must already be able to serve them.
         */
        val toggleTopRightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.live_video_mic_toggle_top_right_margin)
        /**
         * Used as the ValueAnimator duration, in milliseconds.
         */
        private val animationDuration = ResourceUtils.getInteger(R.integer.live_common_animation_duration)
    }
}
