/*
 * Drives a first-entry screen that switches between a welcome panel, a loading-progress panel and
 * an error panel. The constructor inflates a base layout holding three ViewStubs and an image.
 * showState inflates a panel's stub the first time its Event2 type arrives and keeps the binding
 * in a nullable field. It then cross-fades alpha so that only that panel's root is faded in.
 * Non-text events also run an endless animator driving GenieRotateListener, which attach restarts
 * and detach cancels, and the welcome path plays a bundled mp3 and chains three reveal animators.
 */
package com.elmedor.pigeon.module.genie.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.audio.tts.player.ErrorReportListener
import com.elmedor.audio.tts.player.PlayerCompletionListener
import com.elmedor.audio.tts.player.YYAudioPlayer
import com.elmedor.pigeon.infra.widget.business.ScrollLoadProgressView
import com.elmedor.pigeon.module.genie.GenieLayoutIds
import com.elmedor.pigeon.module.genie.GenieStringIds
import com.elmedor.pigeon.module.genie.GenieViewIds
import com.elmedor.pigeon.module.genie.databinding.ClipTextBinding
import com.elmedor.pigeon.module.genie.databinding.ErrorViewBinding
import com.elmedor.pigeon.module.genie.databinding.StubBinding
import com.elmedor.pigeon.module.genie.databinding.WelcomeBinding
import com.elmedor.pigeon.module.genie.model.Event2

/**
 * Panels are never removed once inflated; switching state only animates alpha, so every inflated
 * panel stays in the hierarchy on top of the others.
 */
class GenieFirstEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE,
) : FrameLayout(context, attrs, defStyle) {

    @JvmField
    internal var retryListener: (() -> Unit)? = null
    @JvmField
    internal var firstEnterHideListener: (() -> Unit)? = null

    /**
     * Runs during construction, before the init block, because of declaration order; inflation
     * attaches the layout to this view, and any required ID that is missing throws
     * NullPointerException naming the resource.
     */
    @JvmField
    internal val stubBinding: StubBinding = kotlin.run {
        LayoutInflater.from(context).inflate(GenieLayoutIds.pigeon_genie_first_enter_view, this)
        val contentViewStub = ViewBindings.findChildViewById<ViewStub>(this, GenieViewIds.contentViewStub)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(GenieViewIds.contentViewStub)}")
        val earthView = ViewBindings.findChildViewById<ImageView>(this, GenieViewIds.earthView)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(GenieViewIds.earthView)}")
        val failedViewStub = ViewBindings.findChildViewById<ViewStub>(this, GenieViewIds.failedViewStub)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(GenieViewIds.failedViewStub)}")
        val loadingViewStub = ViewBindings.findChildViewById<ViewStub>(this, GenieViewIds.loadingViewStub)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(GenieViewIds.loadingViewStub)}")
        StubBinding(this, contentViewStub, earthView, failedViewStub, loadingViewStub)
    }
    /**
     * Each panel binding stays null until its Event2 type first reaches showState. The null check
     * there also stops a ViewStub from being inflated a second time, which fails once the stub has
     * replaced itself.
     */
    private var loadingBinding: WelcomeBinding? = null
    private var failedBinding: ErrorViewBinding? = null
    private var welcomeBinding: ClipTextBinding? = null
    /**
     * Replaced with a new instance whenever a non-text event finds it not running; cancelled for
     * text events and on detach.
     */
    private var loadingAnimator: Animator? = null
    /**
     * Created only when the welcome sound is first played.
     */
    private val audioPlayer: YYAudioPlayer by lazy { YYAudioPlayer() }


    init {
        // A clickable view consumes touches, so taps are not passed to views behind this overlay.
        isClickable = true
    }

    /**
     * Returns an unstarted 0→1 animator with onUpdate wrapped in FloatUpdateListener; callers
     * start it, here through an AnimatorSet.
     */
    fun createFloatAnimator(
        duration: Long,
        startDelay: Long = 0,
        onUpdate: (Float) -> Unit
    ): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(FloatUpdateListener(onUpdate))
            setStartDelay(startDelay)
            setDuration(duration)
        }
    }

    /**
     * Only alpha changes, over 300 ms, and visibility stays as it is. Views already at 0 are
     * skipped so repeated calls don't restart a fade.
     */
    private fun fadeOutViews(bindings: Array<ViewBinding?>) {
        for (viewBinding in bindings) {
            // Views that were never inflated are skipped
            val root = viewBinding?.root ?: continue
            root.run {
                if (alpha != 0f) {
                    animate()
                        .alpha(0f)
                        .setDuration(300)
                        .start()
                }
            }
        }
    }

    /**
     * Counterpart of fadeOutViews: a null binding is ignored and a root already at alpha 1 is left
     * alone.
     */
    private fun fadeInView(viewBinding: ViewBinding?) {
        val root = viewBinding?.root ?: return
        root.run {
            if (alpha != 1f) {
                animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            }
        }
    }

    /**
     * Works in two passes: the first inflates the target panel if needed and sets up the image
     * animator, and the second cross-fades panels and applies the event's data.
     */
    fun showState(event: Event2) {
        val isText = event is Event2.TextEvent
        // The image is shown for EmptyEvent and PointEvent and hidden for TextEvent.
        stubBinding.imageView.visibility = if (!isText) VISIBLE else GONE
        // Acts only when the running state differs from the wanted one. A null animator gives
        // null, which differs from both booleans. A non-text event with the animator already
        // running is skipped, so the rotation isn't restarted, and a text event with nothing
        // running is skipped too.
        if (loadingAnimator?.isRunning != !isText) {
            if (!isText) {
                loadingAnimator =
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener(GenieRotateListener(this@GenieFirstEnterView))
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = LinearInterpolator()
                        // One full 0→1 cycle takes 35 s and repeats without end.
                        setDuration(35 * 1000)
                        start()
                    }
            } else {
                loadingAnimator?.cancel()
            }
        }
        when (event) {
            is Event2.EmptyEvent -> {
                if (welcomeBinding == null) {
                    val contentView = stubBinding.stubTop.inflate()
                    welcomeBinding = kotlin.run {
                        val guideView = ViewBindings.findChildViewById<View>(contentView, GenieViewIds.guideView)
                            ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(GenieViewIds.guideView)}")
                        val nameView =
                            ViewBindings.findChildViewById<ClipTextView>(contentView, GenieViewIds.nameView)
                                ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(GenieViewIds.nameView)}")
                        val readyBtn = ViewBindings.findChildViewById<TextView>(contentView, GenieViewIds.readyBtn)
                            ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(GenieViewIds.readyBtn)}")
                        val readyDescView =
                            ViewBindings.findChildViewById<TextView>(contentView, GenieViewIds.readyDescView)
                                ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(GenieViewIds.readyDescView)}")
                        // Throws ClassCastException if the inflated stub root is not a
                        // ConstraintLayout; the same root fills two constructor slots below.
                        val root = contentView as ConstraintLayout

                        val welcomeDescView =
                            ViewBindings.findChildViewById<TextView>(contentView, GenieViewIds.welcomeDescView)
                                ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(GenieViewIds.welcomeDescView)}")
                        ClipTextBinding(root, guideView, nameView, readyBtn, readyDescView, root, welcomeDescView)
                    }

                    // The gradient spans the measured title plus 10 px: a title measuring 200 px
                    // gives a 210 px gradient with the middle colour at 105 px.
                    val textWidth = welcomeBinding!!.clipText.paint.measureText(ResourceUtils.getString(GenieStringIds.pigeon_genie_title)) + 10f
                    val colors = intArrayOf(
                        Color.parseColor("#2D93FA"),   // 蓝
                        Color.parseColor("#D868DE"),   // 紫
                        Color.parseColor("#F2C261")    // 金
                    )

                    val positions = floatArrayOf(0f, 0.5f, 1f)  // 控制渐变节点位置

                    // The gradient is horizontal only; with REPEAT, text wider than textWidth
                    // starts the colour cycle again.
                    val shader = LinearGradient(
                        0f, 0f, textWidth, 0f,
                        colors, positions, Shader.TileMode.REPEAT
                    )
                    welcomeBinding!!.clipText.paint.shader = shader
                    // 75 dp converted to pixels: at density 3.0 this is 225 px.
                    welcomeBinding!!.subtitleText.setMinHeight((75 * AppContext.context.resources.displayMetrics.density).toInt())
                }
            }

            is Event2.PointEvent -> {
                if (loadingBinding == null) {
                    val contentView = stubBinding.stubExtra.inflate()
                    loadingBinding = kotlin.run {
                        val guideView =
                            ViewBindings.findChildViewById<View>(contentView, GenieViewIds.guideView)
                                ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(GenieViewIds.guideView)}")
                        val loadingDescView =
                            ViewBindings.findChildViewById<TextView>(contentView, GenieViewIds.loadingDescView)
                                ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(GenieViewIds.loadingDescView)}")
                        val loadingProgressView =
                            ViewBindings.findChildViewById<ScrollLoadProgressView>(contentView, GenieViewIds.loadingProgressView)
                                ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(GenieViewIds.loadingProgressView)}")
                        val root = contentView as ConstraintLayout

                        val welcomeContainer =
                            ViewBindings.findChildViewById<GenieWelcomeContainer>(contentView, GenieViewIds.welcomeContainer)
                                ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(GenieViewIds.welcomeContainer)}")
                        WelcomeBinding(root, guideView, loadingDescView, loadingProgressView, root, welcomeContainer)
                    }
                    // 6 dp, e.g. 18 px at density 3.0, added to the progress view's base offset.
                    val margin = (6 * AppContext.context.resources.displayMetrics.density).toInt()
                    loadingBinding!!.progressView.verticalBiasPx = ScrollLoadProgressView.BASE_OFFSET + margin
                    loadingBinding!!.titleText.setMinHeight((75 * AppContext.context.resources.displayMetrics.density).toInt())
                }
            }

            is Event2.TextEvent -> {
                if (failedBinding == null) {
                    // The retry button is wired once, when the error panel is first inflated.
                    failedBinding =
                        ErrorViewBinding.bind(stubBinding.stubBottom.inflate()).apply { retryButton.setOnClickListener(GenieRetryClickListener(this@GenieFirstEnterView)) }
                }
            }
        }

        // Second pass: bindings needed by the event now exist, but those of other states may still
        // be null.
        when (event) {
            is Event2.EmptyEvent -> {
                fadeInView(welcomeBinding)
                fadeOutViews(arrayOf(failedBinding))
                val bindings = loadingBinding
                if (bindings != null) {
                    // The loading panel's root keeps its alpha and only its other children fade
                    // out, so welcomeContainer stays visible in the welcome state; toList
                    // snapshots the children before animating them.
                    val childrenToHide = bindings.root.children.filterNot {
                        it == bindings.welcomeContainer
                    }.toList()
                    for (view in childrenToHide) {
                        view.animate().alpha(0f).setDuration(300).start()
                    }
                }
                val welcomeContainer = loadingBinding?.welcomeContainer
                if (welcomeContainer != null) {
                    // Previous animations are cancelled before new ones are built. For a container
                    // 1080×600 px, the target centre is (540, 300), using integer halves.
                    welcomeContainer.cancelAll()
                    val startX = welcomeContainer.width / 2
                    val startY = welcomeContainer.height / 2
                    val factory = MoveToCenterFactory(startX, startY)
                    // MoveToCenterFactory yields one animator per child. With no children, the set
                    // is empty and nothing moves.
                    val centerAnims = welcomeContainer.children.map(factory).toList()
                    AnimatorSet().apply {
                        playTogether(centerAnims)
                        duration = 300
                    }.start()
                }
                // Any failure in opening, preparing or starting the sound is reported through
                // audioPlayer instead of propagating, so the reveal animations below still run.
                try {
                    val fd: AssetFileDescriptor = context.assets.openFd("mp3/genie_first_enter.mp3")
                    val mediaPlayer = MediaPlayer().apply {
                        setOnCompletionListener(PlayerCompletionListener(audioPlayer))
                        setOnErrorListener(
                            ErrorReportListener(
                                audioPlayer,
                                "mp3/genie_first_enter.mp3"
                            )
                        )
                        // The asset descriptor is closed as soon as setDataSource returns; prepare
                        // is synchronous, so start can follow at once.
                        fd.use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
                        prepare()
                    }
                    mediaPlayer.start()
                    // Stored only after a successful start; if an earlier step throws, the player
                    // is not kept.
                    audioPlayer.mediaPlayer = mediaPlayer
                } catch (e: Exception) {
                    audioPlayer.reportError(
                        "",
                        "mp3/genie_first_enter.mp3",
                        0,
                        0,
                        e.message
                    )
                }
                // Shadows the field. In practice it is non-null because the first pass inflated
                // it, and a null here ends showState.
                val welcomeBinding = welcomeBinding ?: return

                val lineAnimator = createFloatAnimator(
                    duration = 1000,
                    onUpdate = ClipRevealUpdate(this, welcomeBinding)
                )

                val titleFadeAnim = createFloatAnimator(
                    duration = 1000,
                    startDelay = 500,
                    onUpdate = TitleFadeUpdate(welcomeBinding)
                )

                val viewurbiAnim = createFloatAnimator(
                    duration = 500,
                    onUpdate = SubtitleFadeUpdate(welcomeBinding)
                )

                // 组合动画
                AnimatorSet().apply {
                    // Timeline after the set's 300 ms delay: line reveal 0–1000 ms, then the title
                    // fade waits its own 500 ms and runs 1000 ms, then the subtitle fades in 500
                    // ms, which ends about 3.3 s after start.
                    playSequentially(lineAnimator, titleFadeAnim, viewurbiAnim)
                    addListener(GenieFirstEnterAnimEndListener(this@GenieFirstEnterView))
                    startDelay = 300
                }.start()
            }

            is Event2.PointEvent -> {
                fadeInView(loadingBinding)
                fadeOutViews(arrayOf(welcomeBinding, failedBinding))
                // x carries progress in 0..1, and any positive y selects the downloading text over
                // the loading text.
                val progress = event.x
                val isDownloading = event.y > 0
                loadingBinding?.progressView?.setProgress(progress)
                // Progress at or below 0 clears the text; 0.42 passes 42.0 to the chosen format
                // string.
                loadingBinding?.titleText?.text = if (progress <= 0f) "" else {
                    if (isDownloading) {
                        ResourceUtils.formatString(GenieStringIds.pigeon_genie_downloading_format, progress * 100)
                    } else {
                        ResourceUtils.formatString(GenieStringIds.pigeon_genie_loading_format, progress * 100)
                    }
                }
            }

            is Event2.TextEvent -> {
                fadeInView(failedBinding)
                fadeOutViews(arrayOf(welcomeBinding, loadingBinding))
                // The error panel is filled on every text event, not only on first inflation.
                failedBinding?.errorText?.text = event.text
            }
        }
    }


    /**
     * Restarts an existing but stopped animator only while the image is visible, i.e. the last
     * event was not a text event.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val animator = loadingAnimator
        if (animator != null && !animator.isRunning && stubBinding.imageView.visibility == VISIBLE) {
            animator.start()
        }
    }

    /**
     * Cancelled before the superclass detaches, so the endless animator does not keep updating an
     * off-window view.
     */
    override fun onDetachedFromWindow() {
        loadingAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
