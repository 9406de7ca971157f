package com.vallenix.tutor.live.module.chat

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.Team
import com.vallenix.tutor.live.common.data.User
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.userdata.IUserData

/**
 * What the live and the replay chat share: the user and team, the ban flags, the chat style
 * version, and handing new messages to the chat list.
 */
abstract class BaseChatPresenter<V : MvpView> : BaseCoroutineP<V>() {

    val user: User by lazy { LiveAndroid.getUser() }

    val team: Team?
        get() = roomInterface.roomConfig.team

    val episodeId: Int
        get() = roomInterface.roomConfig.episodeId

    private var banned = false
    private var allBanned = false

    val isBanned: Boolean
        get() = banned

    val isAllBanned: Boolean
        get() = allBanned

    /**
     * The version of the chat styles that messages are shown with.
     */
    var chatStyleVersion: Long = 0

    fun setBanned(banned: Boolean) {
        this.banned = banned
    }

    fun setAllBanned(allBanned: Boolean) {
        this.allBanned = allBanned
    }

    @JvmName("applyChatStyleVersion")
    fun setChatStyleVersion(version: Long) {
        chatStyleVersion = version
    }

    /**
     * The message goes to the chat list as a new message (event 0).
     */
    fun addMsgToCache(msg: IUserData) {
        (v as? ChatLifecycle)?.onEvent(0, msg)
    }
}
