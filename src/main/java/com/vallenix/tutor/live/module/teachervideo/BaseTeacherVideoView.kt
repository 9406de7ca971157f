/*
 * Drives the teacher video card in a live classroom by switching between a camera-status panel, an
 * embedded teacher renderer and a separate demonstration container as status updates arrive. It
 * also toggles the card between a normal and an enlarged "selected" layout. Child views are looked
 * up lazily from the root view. Each render view is created on first request and afterwards reused
 * as the first child of its container. The presenter is told when demonstration loading starts and
 * ends, and a back-press handler registered with the floating host collapses the enlarged layout.
 */
package com.vallenix.tutor.live.module.teachervideo

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.elmedor.android.common.util.AppContext
import com.vallenix.engine.sdk.api.VideoRenderConfig
import com.vallenix.engine.sdk.api.VideoRenderViewFactory
import com.vallenix.tutor.live.ColorRes
import com.vallenix.tutor.live.DrawableResources
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.frog.LiveFrogLogger
import com.vallenix.tutor.live.module.capture.CaptureStateListener
import com.vallenix.tutor.live.ui.FloatingViewHost
import com.elmedor.android.common.util.ResourceUtils

abstract class BaseTeacherVideoView(
        val rootView: View,
        val frog: LiveFrogLogger,
        val lessonId: Int,
        val presenter: BaseTeacherVideoPresenter<out TeacherVideoView>,
        floatingViewHost: FloatingViewHost
) : TeacherVideoView, CaptureStateListener {

    /**
     * Resolved through the card, so the card must already have a parent on first read;
     * toggleSelectedLayout uses it to put the card back at its old index.
     */
    val cardParent: ViewGroup by lazy { teacherVideoCard.parent as ViewGroup }
    val teacherVideoCard: CardView by lazy {
        rootView.findViewById<CardView>(ViewIds.teacherVideoAreaContainer)
    }
    val cameraStatusView: View by lazy {
        teacherVideoCard.findViewById<View>(ViewIds.liveCameraStatusView)
    }
    val cameraTextView: TextView by lazy {
        teacherVideoCard.findViewById<TextView>(ViewIds.liveCameraTextView)
    }
    val innerVideoContainer: ViewGroup by lazy {
        teacherVideoCard.findViewById<ViewGroup>(ViewIds.liveInnerVideoContainer)
    }
    val demonstrationIndicator: View by lazy {
        teacherVideoCard.findViewById<View>(ViewIds.liveDemonstrationIndicator)
    }
    val demonstrationContainer: ViewGroup by lazy {
        rootView.findViewById<ViewGroup>(ViewIds.liveDemonstrationLiveContainer)
    }

    /**
     * True while the enlarged layout is shown; only toggleSelectedLayout flips it.
     */
    @JvmField
    var selected = false
    @JvmField
    var visible: Boolean = true
    /**
     * Shared by the video container and, while selected, the status panel, so tapping either one
     * toggles the layout.
     */
    val clickListener = View.OnClickListener {
        toggleSelectedLayout()
    }

    /**
     * Written by updateStatus outside demonstration mode and read by isVideoOn.
     */
    @JvmField
    var userClosedVideo = false

    /**
     * Child index the card had before it was enlarged; -1 means it was never enlarged, so
     * collapsing skips the re-insert.
     */
    var cardIndex = -1

    init {
        // Leaves the enlarged layout when the host asks its handlers to consume a back press
        val backPressHandler: () -> Boolean = {
            val ret = if (selected) {
                toggleSelectedLayout()
                true
            } else {
                false
            }
            ret
        }
        // Adds the handler only when the host list does not already contain it; the handler
        // returns true to mark the press as consumed.
        if (floatingViewHost.getBackPressHandlers().all { it != backPressHandler }) {
            floatingViewHost.getBackPressHandlers().add(backPressHandler)
        }
        teacherVideoCard.visibility = View.VISIBLE
    }

    override fun updateStatus(status: TeacherVideoStatus, demonstrate: Boolean, overlay: TeacherVideoOverlay?) {
        teacherVideoCard.visibility = View.VISIBLE
        // Demonstration updates leave the inner video container and the selected layout untouched
        // and return early.
        if (demonstrate) {
            if (status == TeacherVideoStatus.TEACHER_LEAVED) {
                presenter.onFinishLiveDemonstrationVideoLoading()
                cameraStatusView.visibility = View.VISIBLE
                cameraTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0, DrawableResources.live_no_camera_normal, 0, 0)
                cameraStatusView.bringToFront()
                cameraTextView.text = ResourceUtils.getString(StringResourceIds.live_teacher_leaved)
            } else {
                demonstrationIndicator.visibility = View.VISIBLE
                demonstrationIndicator.bringToFront()
            }
            return
        }
        // Outside demonstration mode every status starts with the status panel shown and the video
        // hidden; only PLAYING reverses this.
        innerVideoContainer.visibility = View.GONE
        cameraStatusView.visibility = View.VISIBLE
        cameraStatusView.bringToFront()
        // USER_CLOSED_TEACHER_VIDEO sets this to true, and any later status sets it back to false,
        // so isVideoOn reports the video as on again.
        userClosedVideo = status == TeacherVideoStatus.USER_CLOSED_TEACHER_VIDEO
        if (selected) {
            cameraTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, DrawableResources.live_no_camera_selected, 0, 0)
        } else {
            cameraTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, DrawableResources.live_no_camera_normal, 0, 0)
        }
        // Statuses not listed here keep the panel visible with whatever text it showed before.
        when (status) {
            TeacherVideoStatus.PLAYING -> {
                innerVideoContainer.visibility = View.VISIBLE
                innerVideoContainer.bringToFront()
                cameraStatusView.visibility = View.GONE
            }
            TeacherVideoStatus.TEACHER_ABSENCE -> {
                cameraTextView.text = ResourceUtils.getString(StringResourceIds.live_teacher_not_come)
                overlay?.close()
            }
            TeacherVideoStatus.TEACHER_LEAVED -> {
                cameraTextView.text = ResourceUtils.getString(StringResourceIds.live_teacher_leaved)
                overlay?.close()
            }
            TeacherVideoStatus.NO_CAMERA -> {
                cameraTextView.setText(StringResourceIds.live_teacher_no_camera)
            }
            TeacherVideoStatus.CLOSE_CAMERA -> {
                cameraTextView.setText(StringResourceIds.live_teacher_no_camera)
                overlay?.close()
            }
            TeacherVideoStatus.USER_CLOSED_TEACHER_VIDEO -> {
                // Collapses the enlarged layout before showing the closed text.
                if (selected) {
                    toggleSelectedLayout()
                }
                cameraTextView.text = ResourceUtils.getString(StringResourceIds.live_teacher_no_camera)
                overlay?.close()
            }
            TeacherVideoStatus.SERVER_DOWN -> {
                cameraTextView.text = ResourceUtils.getString(StringResourceIds.live_server_disconnect)
            }
            TeacherVideoStatus.LOADING -> {
                cameraTextView.setText(StringResourceIds.live_video_loading)
                // Gives the overlay the teacher render view, creating it on first use.
                overlay?.open(getTeacherVideoRenderView())
            }
            else -> {
            }
        }
    }

    abstract fun onSelectedChanged(selected: Boolean)

    /**
     * On first call, builds a rectangle renderer and adds it to the demonstration container; later
     * calls return that container's child 0.
     */
    fun getDemonstrationRenderView(): View {
        return if (demonstrationContainer.childCount == 0) {
            val renderConfig = VideoRenderConfig.Build().createRectangleRenderer()
            val v = VideoRenderViewFactory.CreateRenderer(rootView.context, renderConfig)
            demonstrationContainer.addView(v)
            v
        } else {
            demonstrationContainer.getChildAt(0)
        }
    }

    override fun showStatus(status: TeacherVideoStatus, overlay: TeacherVideoOverlay?) {
        demonstrationContainer.visibility = View.VISIBLE
        // LOADING collapses any enlarged layout and reopens the overlay on the demonstration view;
        // any other status only signals the end of loading, and the container stays visible until
        // setOverlay hides it.
        if (status == TeacherVideoStatus.LOADING) {
            if (selected) {
                toggleSelectedLayout()
            }
            overlay?.close()
            overlay?.open(getDemonstrationRenderView())
            presenter.onLiveDemonstrationVideoLoading()
        } else {
            presenter.onFinishLiveDemonstrationVideoLoading()
        }
    }

    fun getTeacherVideoRenderView(): View {
        return if (innerVideoContainer.childCount == 0) {
            val renderConfig = VideoRenderConfig.Build().createRectangleRenderer()
            val v = VideoRenderViewFactory.CreateRenderer(rootView.context, renderConfig)
            // Stores match-parent ConstraintLayout params in the card's tag; toggleSelectedLayout
            // swaps these in as the card's params when it enlarges.
            teacherVideoCard.tag = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            innerVideoContainer.addView(v)
            innerVideoContainer.setOnClickListener(clickListener)
            v
        } else {
            innerVideoContainer.getChildAt(0)
        }
    }

    override fun getVideoViews(): List<View>? {
        // The demonstration view takes priority; the teacher view is returned only when the card
        // is visible and the status panel is hidden, as after PLAYING. When neither applies, the
        // result is null rather than an empty list.
        val result: View? = if (demonstrationContainer.visibility == View.VISIBLE) {
            getDemonstrationRenderView()
        } else if (teacherVideoCard.visibility == View.VISIBLE &&
                cameraStatusView.visibility != View.VISIBLE) {
            getTeacherVideoRenderView()
        } else {
            null
        }
        return result?.let { listOf(it) }
    }

    override fun setOverlay(overlay: TeacherVideoOverlay?) {
        // Ends demonstration mode; once the container is hidden, getVideoViews falls back to the
        // teacher view.
        presenter.onFinishLiveDemonstrationVideoLoading()
        demonstrationIndicator.visibility = View.GONE
        demonstrationContainer.visibility = View.GONE
        overlay?.close()
    }

    /**
     * Flips the selection, then restores the card's stacking order, swaps its layout params and
     * restyles the status panel to match the new state.
     */
    open fun toggleSelectedLayout() {
        selected = !selected
        onSelectedChanged(selected)
        if (selected) {
            // Saves the index before bringToFront moves the card to the end of its parent's child
            // list.
            cardIndex = cardParent.indexOfChild(teacherVideoCard)
            teacherVideoCard.bringToFront()
            teacherVideoCard.setCardBackgroundColor(ResourceUtils.getColor(ColorRes.live_classroom_bg))
        } else {
            if (cardIndex >= 0) {
                // Removing the card and re-adding it at the saved index restores its original
                // drawing order among its siblings.
                cardParent.removeView(teacherVideoCard)
                cardParent.addView(teacherVideoCard, cardIndex)
                teacherVideoCard.setCardBackgroundColor(Color.WHITE)
            }
        }
        // Swap the current layout params with the ones kept in the tag
        val oldParams = teacherVideoCard.layoutParams
        // On the first enlarge, the match-parent params from the tag become the card's params and
        // the original params go into the tag; the next toggle swaps them back.
        teacherVideoCard.layoutParams = teacherVideoCard.tag as? ViewGroup.LayoutParams
        teacherVideoCard.tag = oldParams

        cameraStatusView.setOnClickListener(if (selected) {
            clickListener
        } else {
            null
        })
        cameraStatusView.setBackgroundResource(if (selected) {
            ColorRes.live_video_status_bg_selected
        } else {
            ColorRes.live_video_status_bg_normal
        })
        cameraTextView.setCompoundDrawablesWithIntrinsicBounds(0,
                if (selected) {
                    DrawableResources.live_no_camera_selected
                } else {
                    DrawableResources.live_no_camera_normal
                }, 0, 0)
        cameraTextView.setTextColor(ResourceUtils.getColor(if (selected) {
            ColorRes.live_video_status_text_selected
        } else {
            ColorRes.live_video_status_text_normal
        }))
        // Converts dp to whole pixels by truncation, for example density 1.5 gives 27px when
        // selected and 18px when normal.
        cameraTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (if (selected) {
                    18f
                } else {
                    12f
                } * AppContext.context.resources.displayMetrics.density).toInt().toFloat())
        // Same truncation for the padding, for example density 3 gives 60px when selected and 30px
        // when normal.
        cameraTextView.setCompoundDrawablePadding(((if (selected) {
            20f
        } else {
            10f
        } * AppContext.context.resources.displayMetrics.density).toInt()))
        if (selected) {
            // Logged only when the card enters the enlarged state, not when it collapses.
            frog.extra("lessonId", lessonId).log("/click/Classroom/TeacherVideoClick")
        }
    }

    override fun isVideoOn(): Boolean {
        // True unless the latest non-demonstration status was USER_CLOSED_TEACHER_VIDEO.
        return !userClosedVideo
    }
}
