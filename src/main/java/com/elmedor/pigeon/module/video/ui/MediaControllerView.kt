/*
 * Draws a video control overlay on top of a player view: a seek bar with elapsed/total text,
 * play/pause, fullscreen, replay and refresh buttons, a cover, a spinner, an error view and a
 * remaining-time label. Playback goes through the MediaPlayerControl given to setMediaPlayer,
 * while the TutorPlayerView given to setPlayerView is placed behind the controls and is prepared
 * or seeked directly. Showing the panel starts a chain of progress runnables on a main-looper
 * Handler, and that chain re-posts itself while the panel is visible and no drag is in progress;
 * hiding cancels it, and a separate delayed task hides the panel. Playback-state and error
 * callbacks switch which overlays are visible, and button clicks are passed to videoPlayListener.
 */
package com.elmedor.pigeon.module.video.ui

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.SeekBar

import androidx.viewbinding.ViewBindings

import com.elmedor.android.common.util.AppContext
import com.bramenia.tutor.module.video.DrawableResources
import com.bramenia.tutor.module.video.LayoutResources
import com.bramenia.tutor.module.video.VideoResourceIds
import com.bramenia.tutor.module.video.databinding.VideoControllerBinding
import com.elmedor.android.common.model.DurationModel
import com.elmedor.android.common.util.ScreenUtils
import com.elmedor.pigeon.infra.legacy.helper.ViewHelper

class MediaControllerView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TutorMediaController {
    /**
     * 进度条是否正在拖动
     */
    private var userSeeking: Boolean = false
    /**
     * 视频播放是否结束
     */
    private var playbackEnded: Boolean = false
    /**
     * 播放结束后是否显示控制面板
     */
    internal var showControllerWhenPrepare: Boolean = false


    /**
     * 是否全屏
     */
    private var isFullscreen: Boolean = false

    /**
     * Public flag with no reads or writes in this class; callers set and read it.
     */
    var resumePlay: Boolean = false
    /**
     * 控制面板是否显示
     */
    private var controllerVisible: Boolean = false
    /**
     * 播放器尚无时长时使用的视频总时长
     */
    var duration: Long = 0
        set(duration) {
            field = duration
            // Passing -1 makes updateRemainingTime take the position from the player, or 0 when it
            // has none, so the label reflects the new fallback at once.
            updateRemainingTime(-1)
        }

    /**
     * Holds the latest progress-update runnable, not a hide task; it is removed when a drag starts
     * and when the panel hides, which stops the once-per-second chain.
     */
    private var pendingHideTask: Runnable? = null

    /**
     * The pending delayed hide posted by showWithTimeout; every new show removes it first, so only
     * one hide timer is pending at a time.
     */
    private var hideControllerTask: Runnable? = null


    /**
     * 媒体播放器控制器
     */
    private var mediaPlayer: MediaController.MediaPlayerControl? = null


    /**
     * 视频播放器回调接口
     */
    var videoPlayListener: VideoPlayListener? = null

    /**
     * 播放器视图
     */
    private var playerView: TutorPlayerView? = null


    /**
     * Built once in init from the inflated layout; every field is looked up by id and is non-null,
     * or construction throws.
     */
    private val binding: VideoControllerBinding
    /**
     * 非全屏时，把封面和控制面板的宽高同步为播放器视图的宽高
     */
    private val layoutChangeListener: View.OnLayoutChangeListener

    /**
     * The Handler is created on first use and bound to the main looper, so all progress and hide
     * runnables run on the UI thread.
     */
    private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }

    /**
     * 初始化
     */
    init {
        val view = LayoutInflater.from(getContext()).inflate(LayoutResources.tutor_video_player_view, this)
        // Each lookup falls back to missingView, which throws, so a layout lacking any of these
        // ids fails at construction instead of later.
        binding = VideoControllerBinding(
            view,
            ViewBindings.findChildViewById(this, VideoResourceIds.collapsing_time) ?: missingView(VideoResourceIds.collapsing_time),
            ViewBindings.findChildViewById(this, VideoResourceIds.controller_container) ?: missingView(VideoResourceIds.controller_container),
            ViewBindings.findChildViewById(this, VideoResourceIds.cover_view) ?: missingView(VideoResourceIds.cover_view),
            ViewBindings.findChildViewById(this, VideoResourceIds.floating_play_btn) ?: missingView(VideoResourceIds.floating_play_btn),
            ViewBindings.findChildViewById(this, VideoResourceIds.loading_error) ?: missingView(VideoResourceIds.loading_error),
            ViewBindings.findChildViewById(this, VideoResourceIds.loading_spinner) ?: missingView(VideoResourceIds.loading_spinner),
            ViewBindings.findChildViewById(this, VideoResourceIds.media_controller_progress) ?: missingView(VideoResourceIds.media_controller_progress),
            ViewBindings.findChildViewById(this, VideoResourceIds.play_again) ?: missingView(VideoResourceIds.play_again),
            ViewBindings.findChildViewById(this, VideoResourceIds.play_pause) ?: missingView(VideoResourceIds.play_pause),
            ViewBindings.findChildViewById(this, VideoResourceIds.refresh_btn) ?: missingView(VideoResourceIds.refresh_btn),
            ViewBindings.findChildViewById(this, VideoResourceIds.remainingTimeView) ?: missingView(VideoResourceIds.remainingTimeView),
            ViewBindings.findChildViewById(this, VideoResourceIds.toggle_fullscreen) ?: missingView(VideoResourceIds.toggle_fullscreen),
        )

        layoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // In fullscreen the cover and panel keep their current sizes; only the inline
                // layout tracks the player view.
                if (playerView == null || isFullscreen) {
                    return
                }

                val v = playerView as? View
                // Heights under 10 px are skipped, so a player view that has not been measured yet
                // does not collapse the cover and panel.
                if (v != null && v.height >= 10) {
                    binding.coverView.getLayoutParams().also {
                        it.width = v.width
                        it.height = v.height
                        binding.coverView.setLayoutParams(it)
                    }
                    binding.controllerContainer.getLayoutParams().also {
                        it.width = v.width
                        it.height = v.height

                        binding.controllerContainer.setLayoutParams(it)
                    }
                }
            }

        }


        val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, newProgress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    // We're not interested in programmatically generated changes to
                    // the progress bar's position.
                    return
                }
                // With no player attached the drag does nothing; progress is on a 0..1000 scale
                // set below.
                val duration = mediaPlayer?.getDuration() ?: return
                // Maps the bar to milliseconds, computed in Long to avoid Int overflow: with
                // duration 120000 and progress 250, the seek target is 120000*250/1000 = 30000.
                val newPosition = (duration.toLong() * newProgress) / 1000
                mediaPlayer?.seekTo(newPosition.toInt())
                binding.collapsingTime.setText(formatProgressText(newPosition.toInt(), duration.toInt()))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Keep the controller shown for an hour while dragging.
                showWithTimeout(60 * 60 * 1000L)
                // While this is true, updateProgress returns early, so the periodic refresh does
                // not move the thumb under the user's finger.
                userSeeking = true
                // Remove pending updateProgressDelayed() runnable when the progress bar is being dragged.
                pendingHideTask?.also { mainHandlerLazy.value.removeCallbacks(it) }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Must be cleared before updateProgress, which otherwise returns 0 without
                // redrawing.
                userSeeking = false
                updateProgress()
                updatePlayIcon(binding, true)
                showWithTimeout(5000L)
                // Restarts the per-second progress chain that was cancelled when the drag began.
                val runnable = Runnable { updateProgressDelayed() }
                mainHandlerLazy.value.post(runnable)
                pendingHideTask = runnable
            }
        }

        setBackgroundColor(Color.BLACK)
        binding.mediaControllerProgress?.setOnSeekBarChangeListener(seekBarChangeListener)
        // 1000 steps give per-mille precision for both primary and secondary progress.
        binding.mediaControllerProgress?.setMax(1000)
        ViewHelper.setEnabledRecursive(binding.coverView, false)
        val layoutParams: ViewGroup.LayoutParams = binding.coverView.getLayoutParams()
        val margin: Float = 15 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density
        // Sizes the cover to 16:9 of the screen width less 15 dp on each side; for a 1080 px
        // screen at density 3 the margin is 45, so the height is (1080-90)*9/16 = 556.875,
        // truncated to 556.
        layoutParams.height = ((ScreenUtils.getScreenWidth() - margin * 2) * 9 / 16).toInt()
        binding.coverView.setLayoutParams(layoutParams)
        binding.toggleFullscreen.setOnClickListener { _: View? ->
            videoPlayListener?.onFullscreenToggleClicked()
        }
        binding.playAgain.setOnClickListener { _: View? ->
            videoPlayListener?.onPlayAgainClicked()
        }
        binding.refreshBtn.setOnClickListener { _: View? ->
            videoPlayListener?.onRefreshClicked()
        }
        binding.playPause.setOnClickListener { view: View? ->
            toggleWhenPlaying()
        }
        binding.floatingPlayBtn.setOnClickListener { view: View? ->
            togglePlayback()
        }
        // Tapping anywhere outside the buttons toggles the panel.
        setOnClickListener { view: View? ->
            if (controllerVisible) {
                hide()
            } else {
                show()
            }
        }
        // Starts in the idle state: cover and floating play button visible, panel hidden.
        resetViews()
    }

    /**
     * 显示控制面板，5 秒后自动隐藏
     */
    override fun show() {
        // Clearing the drag flag here allows progress updates again even if a drag ended without a
        // stop callback.
        userSeeking = false
        showWithTimeout(5000L)
    }

    override fun onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // State 4 marks playback as ended, so togglePlayback and setInitialPosition skip
            // preparePlayback afterwards.
            4 -> {
                this.playbackEnded = true
                binding.loadingSpinner.setVisibility(View.GONE)
                binding.playAgain.setVisibility(View.GONE)
                binding.coverView.setVisibility(View.GONE)
                if (playWhenReady) {
                    binding.remainingTimeView.animate().alpha(0f).start()
                } else {
                    // When not set to play, the remaining-time label is reset only while the panel
                    // is hidden, since a visible panel keeps that label faded out.
                    if (!isControllerShowing) {
                        resetTimeDisplay()
                    }
                }
                updatePlayIcon(binding, true)
                // showControllerWhenPrepare decides whether the panel appears on its own in this
                // state.
                if (showControllerWhenPrepare) {
                    show()
                }
            }
            // States 2 and 3 show only the spinner; the floating button, replay and error views
            // are hidden.
            2, 3 -> {
                binding.loadingSpinner.setVisibility(View.VISIBLE)
                binding.playAgain.setVisibility(View.GONE)
                binding.floatingPlayBtn.setVisibility(View.GONE)
                binding.loadingError.setVisibility(View.GONE)
            }
            // State 5 brings back the cover and replay button and hides the panel; any other state
            // value leaves the views unchanged.
            5 -> {
                binding.loadingSpinner.setVisibility(View.GONE)
                binding.playAgain.setVisibility(View.VISIBLE)
                binding.coverView.setVisibility(View.VISIBLE)
                updatePlayIcon(binding, true)
                resetTimeDisplay()
                hide()
            }
        }
    }

    override val isControllerShowing: Boolean
        get() = controllerVisible

    override fun onPlayerError(error: Exception) {
        // Clearing the ended flag means the next play call goes through preparePlayback again.
        playbackEnded = false
        binding.loadingSpinner.setVisibility(View.GONE)
        binding.playAgain.setVisibility(View.VISIBLE)
    }


    override fun reset() {
        playbackEnded = false
        // Clears only the primary progress; the secondary buffer value stays until updateProgress
        // runs again.
        binding.mediaControllerProgress.setProgress(0)
        resetViews()
    }

    /**
     * 重置界面到初始状态
     */
    private fun resetViews() {
        binding.floatingPlayBtn.setVisibility(View.VISIBLE)
        binding.coverView.setVisibility(View.VISIBLE)
        binding.playAgain.setVisibility(View.GONE)
        binding.loadingSpinner.setVisibility(View.GONE)
        binding.loadingError.setVisibility(View.GONE)
        // hide() returns at once when the panel is already hidden, so this is harmless at
        // construction.
        hide()
    }

    override fun setMediaPlayer(player: MediaController.MediaPlayerControl) {
        this.mediaPlayer = player
    }

    fun isMediaPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    /**
     * minutes is what is left after whole hours and seconds what is left after whole minutes: with
     * totalMinutes 75 and hours 1 the text is "1:15:ss"; the hour part is prepended only when
     * hours > 0.
     */
    private fun formatTime(time: Long): String {
        val model = DurationModel(time)
        val hours = model.hours()
        val minutes = model.totalMinutes() - hours * 60L
        val seconds = model.totalSeconds() - model.totalMinutes() * 60
        var result = String.format("%02d:%02d", minutes, seconds)
        if (hours > 0) result = hours.toString() + ":" + result
        return result
    }
    val currentPosition: Int
        get() {
            return mediaPlayer?.currentPosition ?: 0
        }

    private fun formatProgressText(currentPosition: Int, duration: Int): String {
        return formatTime((currentPosition).toLong()) + "/" + formatTime((duration).toLong())
    }
    /**
     * Picks one of four icons from fullscreen and playing state. The floating play button is shown
     * only when showControllerIfPaused is true, the media is paused, and none of replay, spinner
     * or error is visible.
     */
    private fun updatePlayIcon(binding: VideoControllerBinding, showControllerIfPaused: Boolean) {
        val mp = mediaPlayer ?: return
        val iconId: Int = when {
            isFullscreen && mp.isPlaying -> DrawableResources.tutor_icon_fullscreen_pause
            !isFullscreen && mp.isPlaying -> DrawableResources.tutor_icon_pause
            isFullscreen -> DrawableResources.tutor_icon_fullscreen_play
            else -> DrawableResources.tutor_icon_play
        }

        binding.playPause.setImageResource(iconId)
        val isMaskHidden =
            !showControllerIfPaused || mp.isPlaying || binding.playAgain.getVisibility() == View.VISIBLE || binding.loadingSpinner.getVisibility() == View.VISIBLE || binding.loadingError.getVisibility() == View.VISIBLE
        binding.floatingPlayBtn.setVisibility(if (isMaskHidden) View.GONE else View.VISIBLE)
    }


    /**
     * Returns the current position in ms so updateProgressDelayed can align its next tick; it
     * returns 0 with no player or during a drag.
     */
    private fun updateProgress(): Int {
        val player = mediaPlayer ?: return 0
        if (userSeeking) return 0
        val percent = player.bufferPercentage
        // Buffer percent 0..100 times 10 fits the 0..1000 bar: 40% becomes 400.
        binding.mediaControllerProgress.setSecondaryProgress(percent * 10)
        var currentPosition: Int = player.currentPosition
        val duration: Int = player.duration
        // A duration of 0 or less leaves the thumb where it is, which avoids division by zero; the
        // text is still updated.
        if (duration > 0) {
            val pos = 1000L * currentPosition / duration
            binding.mediaControllerProgress.setProgress(pos.toInt())
        }
        binding.collapsingTime.text = formatProgressText(currentPosition, duration)
        return currentPosition

    }

    private fun updateProgressDelayed() {

        val current: Int = updateProgress()
        if (!userSeeking && controllerVisible) {
            val runnable = Runnable { this.updateProgressDelayed() }
            // Delays until the next whole second of playback: at position 30450 the wait is 1000 -
            // 450 = 550 ms. The chain stops once the panel hides or a drag starts.
            mainHandlerLazy.value.postDelayed(runnable, 1000 - (current % 1000).toLong())
            pendingHideTask = runnable
        }
    }


    private fun showWithTimeout(timeoutMs: Long) {
        // The fade-in, the enable step and the listener call happen only on the hidden-to-visible
        // transition; later calls just reschedule the timers.
        if (!controllerVisible) {
            updateProgress()
            binding.controllerContainer.animate().alpha(1f).start()
            ViewHelper.setEnabledRecursive(binding.controllerContainer, true)
            // The remaining-time label and the panel swap opacity: one fades in as the other fades
            // out.
            binding.remainingTimeView.animate().alpha(0f).start()
            videoPlayListener?.onControllerVisibilityChanged(true)
            controllerVisible = true
        }
        updatePlayIcon(binding, true)

        // Defer hiding the control panel.
        hideControllerTask?.also { mainHandlerLazy.value.removeCallbacks(it) }
        // A timeout of 0 or less posts an immediate hide instead of a delayed one.
        if (timeoutMs > 0) {
            val task = HideControllerTask(this)
            mainHandlerLazy.value.postDelayed(task, timeoutMs)
            hideControllerTask = task
        } else {
            mainHandlerLazy.value.post { hide() }
        }
        // Update pending progress.
        val runnable = Runnable { this.updateProgressDelayed() }
        mainHandlerLazy.value.post(runnable)
        pendingHideTask = runnable
    }

    override fun hide() {
        if (!controllerVisible) {
            return
        }

        pendingHideTask?.also { mainHandlerLazy.value.removeCallbacks(it) }
        binding.controllerContainer.animate().alpha(0f).start()
        ViewHelper.setEnabledRecursive(binding.controllerContainer, false)

        // While media plays, the remaining-time label stays faded out after the panel hides.
        if (!isMediaPlaying()) {
            resetTimeDisplay()
        }

        videoPlayListener?.onControllerVisibilityChanged(false)
        controllerVisible = false
    }
    /**
     * 重置时间文字
     */
    private fun resetTimeDisplay() {
        updateRemainingTime(-1)
        binding.remainingTimeView.animate().alpha(1f).start()
    }

    /**
     * A negative currentPosition means "take it from the player", or 0 when the player has no
     * duration. Remaining is total minus position when total is larger: 60000 and 15000 give
     * 45000; once the position reaches or passes total, the full total is shown, and a value of 0
     * or less gives empty text.
     */
    private fun updateRemainingTime(currentPosition: Int) {
        val mp = mediaPlayer
        val duration = mp?.duration?.toLong() ?: 0L
        val playPosition: Long
        val total: Long
        if (duration != 0L) {
            playPosition =
                if (currentPosition < 0) (mp?.currentPosition
                    ?: 0).toLong() else currentPosition.toLong()
            total = duration
        } else {
            playPosition = if (currentPosition < 0) 0L else currentPosition.toLong()
            total = this.duration
        }
        val remaining = if (total > playPosition) total - playPosition else total
        binding.remainingTimeView.text = if (remaining <= 0) "" else formatTime(remaining)

    }

    fun setIsFullscreen(isFullscreen: Boolean) {
        this.isFullscreen = isFullscreen
        binding.toggleFullscreen.setImageResource(DrawableResources.tutor_icon_video_to_fullscreen)
    }

    /**
     * 视频播放暂停切换
     */
    fun togglePlayback(showIcon: Boolean = true) {
        // When paused, the player is prepared again unless playback has ended, then started;
        // showIcon controls whether the floating play button can reappear.
        if (mediaPlayer != null && mediaPlayer?.isPlaying() == true) {
            mediaPlayer?.pause()
        } else {
            if (!playbackEnded) {
                playerView?.preparePlayback(false)
            }
            mediaPlayer?.start()
        }
        updatePlayIcon(binding, showIcon)
    }
    /*
    视频播放，并且只只有媒体正在播放的时候才暂停
     */
    fun toggleWhenPlaying(showIcon: Boolean = true) {
        if (isMediaPlaying()) {
            togglePlayback(showIcon)
        }
    }

    fun setPlayerView(playerView: TutorPlayerView) {
        // Detaches the previous player view and its layout listener before attaching the new one,
        // so only one player view is in this layout at a time.
        val v = this.playerView as? View
        v?.also {
            it.removeOnLayoutChangeListener(layoutChangeListener)
            this.removeView(it)
        }
        this.playerView = playerView
        val view = playerView as? View
        view?.also {
            it.addOnLayoutChangeListener(layoutChangeListener)
            val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            params.gravity = Gravity.CENTER
            // Index 0 keeps the player view under the inflated cover and controls.
            this.addView(it, 0, params)
        }
    }
    fun setInitialPosition(initialPosition: Int) {
        // Negative positions are ignored.
        if (initialPosition < 0) {
            return
        }
        if (!playbackEnded) {
            playerView?.preparePlayback(false)
        }
        playerView?.seekTo(initialPosition)
        // The label uses the given position rather than the player's current one.
        updateRemainingTime(initialPosition)
    }

    /**
     * Returning Nothing lets this sit on the right of ?: in the binding lookups; the message
     * includes the resource name of the missing id.
     */
    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
    companion object {
        private const val INITIAL_CODE: Int = 0

    }

}
