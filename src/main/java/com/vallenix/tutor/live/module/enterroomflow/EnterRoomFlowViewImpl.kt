/*
 * Implements the flow contract on an EnterRoomFlowView that is looked up lazily in rootView. Step
 * texts are queued in the view's list and appended one at a time while the view is idle. A
 * main-looper handler delays the presenter's buffered-message flush by 400 ms after each resume.
 * Hiding goes through the view's delegate, so the presenter learns of it first.
 */
package com.vallenix.tutor.live.module.enterroomflow

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.helper.AvatarLoader
import com.vallenix.tutor.live.module.enterroomflow.ui.EnterRoomFlowView
import com.elmedor.android.common.extension.updatePadding
import com.elmedor.android.common.util.ResourceUtils

class EnterRoomFlowViewImpl(
        private val rootView: ViewGroup,
        val delegate: EnterRoomFlowAddMsgDelegate
) : EnterRoomFlowContract {

    private val enterRoomFlowView by lazy {
        rootView.findViewById<EnterRoomFlowView>(ViewIds.live_enter_room_flow_view)
    }

    /**
     * Bound to the main looper so that posted runnables touch views on the UI thread.
     */
    private val handler: Handler by lazy(object : () -> Handler {
        override fun invoke() = Handler(Looper.getMainLooper())
    })

    // 延迟后把缓存的消息交给 delegate 显示
    private val delayedFlowRunnable by lazy { Runnable { delegate.onAddMsgAfterDelay() } }

    override fun startEnterFlow() {
        // Hides the view. The presenter calls this after the view reports that it is gone.
        enterRoomFlowView.visibility = View.GONE
    }

    /**
     * Empties both shown and pending texts and rewinds messageIndex, so a later flow starts from
     * the first entry.
     */
    override fun stopEnterFlow() {
        val view = enterRoomFlowView
        view.binding.enterFlowMsgContainer.removeAllViews()
        view.messages.clear()
        view.messageIndex = 0
    }

    override fun resetFlow() {
        val view = enterRoomFlowView
        // While an animation runs, the view is only flagged. Otherwise the delegate is told at
        // once, which makes the presenter send code 1 and hide the view.
        if (view.animator?.isRunning == true) {
            // 动画结束后再隐藏
            view.goneRequested = true
        } else {
            view.delegate?.onEnterRoomFlowViewGone()
        }
    }

    override fun showMessage(txt: String) {
        val view = enterRoomFlowView
        // Duplicate texts are dropped. When the view is idle, the next unshown entry is appended
        // and messageIndex advances; otherwise the text waits in messages.
        if (!view.messages.contains(txt)) {
            view.messages.add(txt)
            if (view.idle) {
                view.appendMessage(view.messages[view.messageIndex++])
            }
        }
    }

    override fun setEnterFlowListener(info: WelcomeInfo?) {
        enterRoomFlowView.delegate = delegate

        // Null info is the replay case: the content area is pinned above the container, top
        // padding is removed, welcomeInfo is shown and loading is hidden.
        if (info == null) {
            with(enterRoomFlowView) {
                val set = ConstraintSet()
                set.clone(this)
                set.connect(
                        ViewIds.contentAreaView,
                        ConstraintSet.BOTTOM,
                        ViewIds.enterFlowContainer,
                        ConstraintSet.TOP
                )
                set.applyTo(this)
                binding.enterFlowContainer.updatePadding(top = 0)
                binding.welcomeInfo.visibility = View.VISIBLE
                binding.loadingView.visibility = View.GONE
            }
        } else {
            val teacherAvatar = info.teacherAvatar
            // A null or blank avatar skips loading, and a null user nickname is formatted as an
            // empty string.
            if (!teacherAvatar.isNullOrBlank()) {
                AvatarLoader.load(null, info.teacherAvatar, enterRoomFlowView.binding.teacherAvatar, true)
            }
            enterRoomFlowView.binding.teacherNickname.text = info.teacherNickName
            enterRoomFlowView.binding.welcomeView.text = ResourceUtils.getString(
                    StringResourceIds.live_enter_room_welcome_format,
                    info.userNickname ?: ""
            )
        }
        enterRoomFlowView.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Drops every pending callback, including a flush that has not run yet.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        // Removing the runnable first restarts the 400 ms delay, so several quick resumes lead to
        // a single flush.
        handler.removeCallbacks(delayedFlowRunnable)
        handler.postDelayed(delayedFlowRunnable, 400)
    }

}
