package com.vallenix.tutor.live.module.chat

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage
import com.vallenix.tutor.live.module.chat.list.ChatListListener
import com.vallenix.tutor.live.module.eventbus.HideQuickPhrasesPopupEvent
import org.greenrobot.eventbus.EventBus

/**
 * The chat list's callbacks: message text comes from the panel; a message added while the user
 * reads older ones counts as new.
 */
class ChatListCallbacks(private val panel: ChatPanel) : ChatListListener {
    override fun format(message: SendMessage): CharSequence = panel.toDisplayText(message)

    override fun onLoadingStateChanged(loading: Boolean, count: Int) {
        if (!panel.isAtBottom) {
            panel.newMsgCount++
        }
    }
}

/**
 * Follows whether the list shows its last message; reaching it clears the new-message badge.
 */
class ChatScrollListener(private val panel: ChatPanel) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        panel.isAtBottom = !recyclerView.canScrollVertically(1)
        if (panel.isAtBottom) {
            panel.binding.newMsgView.visibility = View.GONE
            panel.newMsgCount = 0
        }
    }
}

/**
 * A touch on the chat list closes the quick phrases.
 */
class ChatTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            EventBus.getDefault().post(HideQuickPhrasesPopupEvent)
        }
        return false
    }
}

/**
 * Keeps the last message in sight when the list's height changes (keyboard, banner).
 */
class ChatLayoutListener(private val panel: ChatPanel) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (bottom - top != oldBottom - oldTop && panel.isAtBottom) {
            panel.scrollToBottom()
        }
    }
}

/**
 * Switches the message filter: the messages so far go to the cache, which loads those the next
 * filter keeps (flag 6).
 */
class ChatFilterClickListener(private val panel: ChatPanel) : View.OnClickListener {
    override fun onClick(v: View) {
        val next = panel.filterTypes[(panel.filterIndex + 1) % panel.filterTypes.size]
        panel.fetchMessages(0, Int.MAX_VALUE, next, panel.messages)
    }
}
