/*
 * Runs the nickname-change flow for a live room. It checks typed nicknames, submits the chosen
 * one, reports each outcome to a NicknameView, and decides when to show the change entry.
 * Quiz-result and chat-sent events arrive over EventBus between attach and detach. For a user
 * whose nickname was system-generated, the first such event shows the entry once and starts its
 * auto-hide timer. Entry clicks or EditNicknameEvent open the dialog, each edit goes through
 * afterNickNameChanged, and confirm runs the update in a coroutine before refreshing the user and
 * posting the new name to the room handler.
 */
package com.vallenix.tutor.live.module.nickname

import android.os.Message
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.vallenix.tutor.live.module.eventbus.GotQuizResultEvent
import com.vallenix.tutor.live.module.eventbus.EditNicknameEvent
import com.vallenix.tutor.live.module.eventbus.ChatMessageSentEvent
import com.vallenix.tutor.live.module.nickname.api.LiveNicknameApi
import com.vallenix.tutor.live.module.roommessage.NicknameChangedMsg
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LiveModifyNicknamePresenter : BaseCoroutineP<NicknameView>(), NicknameEntryListener {
    private var nickname: String? = null
    private var episodeId = 0
    private var lessonId = 0
    private var systemGenNickname = false

    private val nicknameApi by lazy { LiveNicknameApi() }

    /**
     * Latches once the entry has been shown, so later quiz or chat events never show it again for
     * this presenter instance.
     */
    private var hasShownModifyNicknameEntrance = false

    private fun genderDesc(gender: Int): String {
        return if (gender == 1) {
            ResourceUtils.getString(StringResourceIds.live_modify_nickname_popup_mr)
        } else {
            ResourceUtils.getString(StringResourceIds.live_modify_nickname_popup_mrs)
        }
    }

    /**
     * Turns a failed update into the dialog tip. 403 shows the server's message, 400 the too-long
     * hint, 902 the network error and any other code the server error. The second argument
     * disables confirm for 403 and 400 and leaves it enabled otherwise, so those cases can be
     * retried.
     */
    private fun handleModifyNickNameError(tutorApiException: TutorApiException) {
        when (tutorApiException.code) {
            902 -> {
                v?.showNickname(ResourceUtils.getString(StringResourceIds.live_api_net_error), false)
            }
            403 -> {
                v?.showNickname(tutorApiException.message ?: "", true)
            }
            400 -> {
                v?.showNickname(
                        ResourceUtils.getString(StringResourceIds.live_modify_nickname_popup_exceed_max_length), true)
            }
            else -> {
                v?.showNickname(ResourceUtils.getString(StringResourceIds.live_api_server_error), false)
            }
        }
    }

    @Subscribe
    fun onGotQuizResultEvent(event: GotQuizResultEvent) {
        tryShowModifyNicknameEntrance()
    }

    @Subscribe
    fun onEditNicknameEvent(event: EditNicknameEvent) {
        v?.showSuccess()
    }

    @Subscribe
    fun onChatMessageSentEvent(event: ChatMessageSentEvent) {
        tryShowModifyNicknameEntrance()
    }

    private fun logWithLessonIdAndEpisodeId(eventName: String) {
        val logger = FrogLogger
        logger.addParam("lessonId", episodeId)
        logger.addParam("courseId", lessonId)
        logger.log(eventName)
    }

    private fun tryShowModifyNicknameEntrance() {
        // In NicknameViewImpl the entry text is set and slid in first, then the two-minute hide
        // timer starts, then the latch is set.
        if (systemGenNickname && !hasShownModifyNicknameEntrance) {
            v?.showError(nickname)
            logWithLessonIdAndEpisodeId("/event/Classroom/SetNicknameEntryDisplay")
            v?.showFailure()
            hasShownModifyNicknameEntrance = true
        }
    }

    /**
     * Empty input blanks the tip and disables confirm without showing a message. Length is checked
     * before the pattern, so a 25-character name containing '!' gets the too-long hint. For
     * example, 'Tom_Lee 2' passes both checks and enables confirm, while 'Tom!' fails the pattern
     * and gets the illegal hint.
     */
    override fun afterNickNameChanged(nickName: String) {
        if (nickName.isEmpty()) {
            v?.showNickname("", true)
            return
        }
        val invalidHint =
                when {
                    nickName.length > NICK_NAME_MAX_LENGTH -> {
                        ResourceUtils.getString(StringResourceIds.live_modify_nickname_popup_exceed_max_length)
                    }
                    NICK_NAME_PATTERN.matcher(nickName).matches() -> {
                        ""
                    }
                    else -> {
                        ResourceUtils.getString(StringResourceIds.live_modify_nickname_popup_illegal)
                    }
                }
        if (invalidHint.isNotEmpty()) {
            v?.showNickname(invalidHint, true)
        } else {
            v?.showProgress()
        }
    }

    override fun attach(view: NicknameView) {
        super.attach(view)
        // Greenrobot EventBus throws if the same instance is registered twice, so each attach must
        // be matched by a detach before attaching again.
        EventBus.getDefault().register(this)
        this.episodeId = roomInterface.roomConfig.episodeId
        this.lessonId = roomInterface.roomConfig.lessonId
        // Read once here, so the refreshUser call after a successful save does not change these
        // fields for this presenter.
        systemGenNickname = LiveAndroid.getUser()?.systemGenNickname ?: false
        nickname = LiveAndroid.getUser()?.nickname
    }

    override fun detach() {
        super.detach()
        EventBus.getDefault().unregister(this)
    }

    override fun getViewClass(): Class<NicknameView> {
        return NicknameView::class.java
    }

    override fun onClickModifyNicknameEntrance() {
        logWithLessonIdAndEpisodeId("/click/Classroom/SetNicknameEntry")
        v?.showSuccess()
    }

    override fun onCloseBtnClick() {
        v?.dismissDialog()
        // Closing the dialog restarts the entry's auto-hide timer rather than hiding the entry at
        // once.
        v?.showFailure()
    }

    override fun onConfirmClick(newNickname: String) {
        logWithLessonIdAndEpisodeId("/click/Classroom/SetNicknameConfirm")
        // Both paths end in finally, which dismisses the loading dialog opened by enableSave. Only
        // TutorApiException is mapped to a tip; any other exception still closes the loading
        // dialog and propagates.
        launch {
            v?.enableSave()
            try {
                Logger2.tag(TAG)
                Logger2.d("onModifyNicknameConfirmClick $newNickname")
                nicknameApi.updateNickname2(newNickname)
                Logger2.tag(TAG)
                Logger2.d("onModifyNicknameConfirmClick $newNickname")
                ToastUtils.showToast(
                        ResourceUtils.getString(StringResourceIds.live_modify_nickname_popup_modified))
                v?.dismissDialog()
                v?.hideLoading()
                // The user refresh and the room notice happen only after updateNickname2 returns
                // without throwing.
                LiveAndroid.getDelegate().refreshUser(this)
                // tell the room about the new nickname
                val handler = roomInterface.handler
                val nicknameChangedMsg = NicknameChangedMsg(newNickname)
                val message = Message.obtain()
                message.what = 33
                message.obj = nicknameChangedMsg
                handler.sendMessage(message)
            } catch (tutorApiException: TutorApiException) {
                Logger2.tag(TAG)
                Logger2.e(tutorApiException, "onModifyNicknameConfirmClick error")
                handleModifyNickNameError(tutorApiException)
            } finally {
                v?.showCloseDialog()
            }
        }
    }

    companion object {
        private const val TAG = "LiveModifyNicknamePresenter"
        /**
         * Allows only ASCII letters, digits, underscore, hyphen and space. The * also matches the
         * empty string, which afterNickNameChanged handles before this check.
         */
        private val NICK_NAME_PATTERN =
                Pattern.compile("[a-zA-Z0-9_\\- ]*")
        private const val NICK_NAME_MAX_LENGTH = 20
    }
}
