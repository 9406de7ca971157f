package com.vallenix.tutor.live.module.chat.live

import android.content.Intent
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.module.chat.ChatLifecycle

/**
 * The live chat: the list and the input with its ban state and quick phrases.
 */
interface ChatView : MvpView, ChatLifecycle {
    fun refreshInput()

    fun setBannedState(banned: Boolean, animation: Boolean)

    fun hideQuickPhrases()

    fun onActivityResult(data: Intent?, resultCode: Int)
}
