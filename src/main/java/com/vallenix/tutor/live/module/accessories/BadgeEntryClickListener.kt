package com.vallenix.tutor.live.module.accessories

import android.view.View
import com.vallenix.tutor.live.databinding.TitleTextBinding
import com.vallenix.tutor.live.module.chat.live.input.ChatInputEvent
import com.vallenix.tutor.live.ui.QuizQuestionActionView
import org.greenrobot.eventbus.EventBus

/**
 * The blank of a fill-in-the-blank quiz (type 1): asks the room for the text input, as the chat's
 * input field does; the typed text comes back to the quiz view through its presenter (message 17).
 */
class BadgeEntryClickListener(
    private val actionView: QuizQuestionActionView,
    private val blankBinding: TitleTextBinding,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            1 -> if (actionView.inputView === blankBinding.root) EventBus.getDefault().post(ChatInputEvent(1, false))
        }
    }
}
