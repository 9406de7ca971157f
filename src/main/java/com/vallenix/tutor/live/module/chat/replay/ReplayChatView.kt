package com.vallenix.tutor.live.module.chat.replay

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.frog.LiveFrogLogger
import com.vallenix.tutor.live.module.chat.ChatPanel
import com.vallenix.tutor.live.module.chat.data.ChatItem

/**
 * The replay's chat list: messages come in as the replay plays them; after a seek the list is
 * refilled with the messages recorded before the new play time, chunk by chunk backwards.
 */
class ReplayChatView(activity: FragmentActivity,
                     view: View,
                     presenter: ReplayChatPresenter,
                     recorder: LiveFrogLogger) : ChatPanel(activity, view, presenter, recorder), MvpView {

    private val replayPresenter: ReplayChatPresenter = presenter

    fun setSeekStartNpt(npt: Long) {
        onEvent(-1, null)
        replayPresenter.onNeedFetchHistory(npt)
    }

    fun onFetchHistorySuccess(userDataChunkIndex: Int, radioDataChunkIndex: Int, npt: Long,
                              messages: List<ChatItem<IUserData>>) {
        messages.forEach { onEvent(0, it.data) }
    }

    /** Nothing before [npt] in these chunks: the chunks before them are read. */
    fun onFetchHistoryEmpty(userDataChunkIndex: Int, radioDataChunkIndex: Int, npt: Long) {
        if (userDataChunkIndex > 0 || radioDataChunkIndex > 0) {
            replayPresenter.onNeedFetchHistory(userDataChunkIndex - 1, radioDataChunkIndex - 1, npt)
        }
    }

    fun onFetchHistoryFailed() {}
}
