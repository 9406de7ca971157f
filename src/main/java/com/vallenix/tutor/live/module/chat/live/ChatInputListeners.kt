package com.vallenix.tutor.live.module.chat.live

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.elmedor.android.common.util.ToastUtils
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.module.chat.live.input.ChatInputEvent
import org.greenrobot.eventbus.EventBus

/**
 * The quick phrases entry: opens the phrases (the room's list) or closes them; while the user may
 * not chat it only says so.
 */
class QuickPhrasesEntryClickListener(private val input: LiveChatInputView) : View.OnClickListener {
    override fun onClick(v: View) {
        if (input.quickPhrases.isShowing) {
            input.quickPhrases.hide()
        } else if (!input.canSend()) {
            ToastUtils.show(StringResourceIds.live_quick_phases_banned_toast)
        } else {
            input.quickPhrases.show(input.livePresenter.quickPhases)
            input.updateIconState(v as android.widget.ImageView, true)
        }
    }
}

/**
 * The chat input field: closes the quick phrases and asks the room for the text input (type 1),
 * whose result comes back through the presenter (message 17, request 139).
 */
class ChatInputClickListener(private val input: LiveChatInputView) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!input.canSend()) {
            return
        }
        input.hideQuickPhrases()
        input.awaitingResult = true
        EventBus.getDefault().post(ChatInputEvent(1, false))
    }
}

/**
 * Slides the ban banner in from the right once it is laid out.
 */
class BannerShowCallback(private val banner: View, private val input: LiveChatInputView) : Runnable {
    override fun run() {
        input.bannerAnimator?.cancel()
        input.bannerAnimator = ObjectAnimator.ofFloat(banner, View.TRANSLATION_X, banner.width.toFloat(), 0F).apply {
            interpolator = DecelerateInterpolator()
            duration = 500
            start()
        }
    }
}

/**
 * Hides the ban banner when it has slid out, and puts it back in place for the next time.
 */
class BannerAnimatorListener(private val input: LiveChatInputView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        input.binding.banView.visibility = View.GONE
        input.binding.banView.translationX = 0F
    }
}
