/*
 * Shows the lesson that is live now as a home-page card. It fills in text and the teacher photo
 * from LiveZoneInfo, embeds a mini live container from LiveService, and grows or collapses the
 * divider area as that container reports its state. bindLiveZone asks the mini view to show an
 * overlay; its callback stores the expand title and posts openRoom 500 ms later. The container's
 * onClose, onVisibilityChanged and onStateChanged callbacks all go through setExpanded2, which
 * sets the shared playing flag and sizes dividerView. Taps on the card log a tracking event and
 * hand the lesson and the error flag to the delegate.
 */
package com.elmedor.pigeon.module.home.ui.livezone.episode

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable

import com.elmedor.android.common.extension.setRoundCorner
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.android.mediator.live.LiveMiniContainer
import com.elmedor.android.mediator.live.LiveMiniContainerDelegate
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.home.R
import com.elmedor.pigeon.module.home.bindPressEffect
import com.elmedor.pigeon.module.home.databinding.TutorViewHomeLiveZoneLiveNowBinding
import com.elmedor.pigeon.module.home.model.LiveZoneContentType
import com.elmedor.pigeon.module.home.model.LiveZoneInfo
import com.elmedor.pigeon.module.home.ui.livezone.HomeLiveZoneLayerDelegate
import com.elmedor.pigeon.module.home.ui.livezone.LiveZoneDelegate
import com.elmedor.pigeon.module.home.ui.livezone.LiveZoneLessonDelegate
import com.elmedor.pigeon.module.home.ui.livezone.LiveZoneViews

class HomeLiveZoneLiveNowLayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LiveMiniContainerDelegate, LiveZoneDelegate {

    private val binding: TutorViewHomeLiveZoneLiveNowBinding
    /**
     * Set only when setDelegate receives a LiveZoneLessonDelegate; any other type leaves it null,
     * so delegate calls are skipped.
     */
    private var delegate: LiveZoneLessonDelegate? = null
    /**
     * Written only by setExpanded2; click tracking and onStateChanged read it.
     */
    var playing = false
    var courseType: String? = null
    private var lessonId = 0
    /**
     * Becomes true on an engine error and is cleared in onClose; it is passed to the delegate on
     * each card tap.
     */
    private var classroomError: Boolean = false

    /**
     * Holds the last expand animation so a collapse can cancel it and a second expand is skipped
     * while it runs.
     */
    private var heightAnimator: Animator? = null
    /**
     * Created on first access, which happens in init; this layer is passed as the container's
     * delegate.
     */
    private val liveMiniView: LiveMiniContainer by lazy {
        Mediator.get(LiveService::class.java).createMiniContainer(context, this)
    }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Read when the runnable runs, not when it is posted, so the most recently stored title is
     * used.
     */
    private var pendingRoute = ""
    /**
     * A single Runnable instance, so removeCallbacks can match and drop an earlier pending post.
     */
    private val delayEnterClassroom by lazy { Runnable { openRoom(pendingRoute) } }

    init {
        // 主干布局
        LayoutInflater.from(context).inflate(
            R.layout.tutor_view_home_live_zone_live_now, this
        )
        // 布局视图
        binding = TutorViewHomeLiveZoneLiveNowBinding.bind(this)

        // 操作视图
        binding.liveMiniContainer.addView(liveMiniView, 0)
        // Converts a 10 dp corner radius to pixels; at density 3 the radius is 30 px.
        binding.liveMiniContainer.setRoundCorner(AppContext.getApplicationContext().resources.displayMetrics.density * 10f)
        // 更新布局参数
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        bindPressEffect(binding.pressEffectView)
        courseType = ""
    }

    override fun bindLiveZone(info: LiveZoneInfo, expandTitle: String) {
        /* ------------------双重判空 Start------------------- */
        val episode = info.liveLesson?.comingAgenda ?: return
        val liveLesson = info.liveLesson ?: return
        /* ------------------双重判空 End-------------------- */

        binding.apply {
            // 基础信息
            courseTypeView.text = liveLesson.courseDesc()
            sessionNameView.text = episode.name

            // Status
            val subjectName = episode.subject?.name
            val teacher = ResourceUtils.getString(R.string.tutor_home_live_zone_teacher_format, episode.teacher?.nickname)
            // With a blank subject only the teacher text appears; otherwise the subject name and
            // the teacher text are joined by a space.
            teacherDescView.text = if (subjectName.isNullOrBlank()) teacher else "$subjectName $teacher"

            // 渲染主播图标
            LiveZoneViews.loadTeacherHalfPhoto(teacherAvatarView, episode.teacher)
        }
        // 用于上报
        lessonId = episode.id
        // Kept for the tracking event logged in onClose.
        courseType = liveLesson.courseType

        Logger2.tag(TAG).info("starting request episode detail info...")
        // Non-paid lessons send 0 as the paid lesson id.
        val paidLessonId = if (liveLesson.paidLesson()) liveLesson.lessonId else 0
        liveMiniView.showOverlay(episode.id, paidLessonId) {
            Logger2.tag(TAG).info("request episode detail completed. delay 500 ms before enter classroom")
            //要展示的内容已经准备好，但是要延时一下才能执行更新
            pendingRoute = expandTitle
            //移除之前未执行的
            mainHandler.removeCallbacks(delayEnterClassroom)
            // Because the old post is removed first, several completions within 500 ms run
            // openRoom only once, with the last title.
            mainHandler.postDelayed(delayEnterClassroom, 500)
        }

        // The status extra is read when the tap happens, so it reflects the playing value at that
        // moment.
        val onCardClick: () -> Unit = {
            val isExpanded = if (playing) "isPlaying" else "other"
            val tracker = FrogTracker.create()
            tracker.extra("lessonId", episode.id)
            tracker.extra("courseType", courseType)
            tracker.extra("contentType", LiveZoneContentType.LIVE_NOW.type)
            tracker.extra("status", isExpanded)
            tracker.extra("userType", info.userType)
            tracker.log("/click/Homepage/OpenLiveArea/Card")
            delegate?.onLessonInfo(liveLesson, classroomError)
        }

        val bottomView = binding.bottomView
        // The enter button and the whole layer share one handler; binding again replaces both
        // listeners.
        bottomView.binding.enterView.setOnClickListener { onCardClick() }
        bottomView.binding.lottieView.setAnimation("lottie/live_now/data.json")
        // 无限循环播放
        bottomView.binding.lottieView.repeatCount = LottieDrawable.INFINITE
        bottomView.binding.lottieView.playAnimation()
        setOnClickListener { onCardClick() }
    }

    fun openRoom(route: String) {
        // Only forwards the route to the mini view as its title.
        liveMiniView.setTitle(route)
    }

    override fun onStateChanged(classEnded: Boolean, enterOtherRoom: Boolean) {
        Logger2.tag(TAG).info("onLeaveClassroom classEnded=$classEnded, enterOtherRoom=$enterOtherRoom")
        if (classEnded) {
            delegate?.onLayerChanged("classEnded")
        }
        // Expands only when entering another room while already playing; every other case
        // collapses. For example, classEnded true with enterOtherRoom false notifies the delegate
        // and collapses.
        setExpanded2(enterOtherRoom && playing)
    }

    override fun onVisibilityChanged(isEngineError: Boolean) {
        Logger2.tag(TAG).info("onClassroomError isEngineError=$isEngineError")
        if (isEngineError) {
            classroomError = true
        }
        // Always collapses; the error flag stays set until onClose clears it.
        setExpanded2(false)
    }

    override fun onClose() {
        Logger2.tag(TAG).info("onEnteredClassroom")
        val tracker = FrogTracker.create()
        tracker.extra("courseType", courseType)
        tracker.extra("lessonId", lessonId)
        tracker.log("/event/Homepage/EnteredMiniClassroom")
        classroomError = false
        // Clears the error flag before expanding.
        setExpanded2(true)
    }

    override fun setExpanded(expanded: Boolean) {
        // A false value does nothing; true only hides the mini view's controls and leaves the
        // divider height alone.
        if (!expanded) return
        liveMiniView.hideControls()
    }

    override fun setDelegate(delegate: HomeLiveZoneLayerDelegate?) {
        this.delegate = delegate as? LiveZoneLessonDelegate
    }

    private fun setExpanded2(expanded: Boolean) {
        val target = binding.dividerView
        // Until the divider is laid out, its width may be stale or zero, so the change waits for
        // the next layout pass.
        if (!target.isLaidOut || target.isLayoutRequested) {
            target.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself first so the deferred change runs only once.
                    v.removeOnLayoutChangeListener(this)
                    playing = expanded
                    if (!playing) {
                        heightAnimator?.cancel()
                        val params: ViewGroup.LayoutParams = v.layoutParams
                        params.height = 0
                        v.layoutParams = params
                    } else {
                        // Three quarters of the current width; a 400 px wide divider targets 300
                        // px.
                        val targetHeight: Int = v.width * 3 / 4
                        // A running animation or a height already at the target means there is
                        // nothing to start.
                        if (heightAnimator?.isRunning == true || v.height == targetHeight) return
                        // The animation always starts from 0, not from the current height.
                        val animator = ValueAnimator.ofInt(0, targetHeight)
                        animator.addUpdateListener {
                            val currentValue = it.animatedValue as Int
                            val params = binding.dividerView.layoutParams
                            params.height = currentValue
                            binding.dividerView.layoutParams = params
                        }
                        animator.duration = 500L
                        animator.interpolator = DecelerateInterpolator()
                        animator.start()
                        heightAnimator = animator
                    }
                }
            })
            // Returns so that the change is not also applied right away below.
            return
        }

        // Same steps as the deferred path, done at once because the layout is current.
        playing = expanded
        if (!playing) {
            heightAnimator?.cancel()
            val params: ViewGroup.LayoutParams = target.layoutParams
            params.height = 0
            target.layoutParams = params
        } else {
            val targetHeight: Int = target.width * 3 / 4
            if (heightAnimator?.isRunning == true || target.height == targetHeight) return
            val animator = ValueAnimator.ofInt(0, targetHeight)
            animator.addUpdateListener {
                val currentValue = it.animatedValue as Int
                val params = binding.dividerView.layoutParams
                params.height = currentValue
                binding.dividerView.layoutParams = params
            }
            animator.duration = 500L
            animator.interpolator = DecelerateInterpolator()
            animator.start()
            heightAnimator = animator
        }
    }


    companion object {
        /**
         * Log tag used by every Logger2 call in this class.
         */
        private const val TAG = "HomeLessonsLiveZoneLiveNowView"
    }
}
