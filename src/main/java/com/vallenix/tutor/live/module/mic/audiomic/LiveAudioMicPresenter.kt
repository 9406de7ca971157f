/*
 * Runs the audio mic for a live room: it follows who holds the room mic, tells the engine
 * controller to send local audio or to receive that user's audio, and polls the speaker's volume
 * into the view. Mic changes arrive in onRoomMicStateChanged, which updates onMicUser and
 * isSelfOnMic and restarts the volume coroutine. The view is told through updateMicState,
 * updateOnMicUser and updateVolume. Apply and cancel requests go to the engine as user data built
 * from the current user and team. attach must run first because it loads that user and team, and
 * every engine call is skipped until setLiveEngineCtrl supplies a controller.
 */
package com.vallenix.tutor.live.module.mic.audiomic

import android.graphics.PointF
import android.os.Message
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.Team
import com.vallenix.tutor.live.common.data.User
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.ApplyMic
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.CancelMic
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.module.eventbus.RoomMicRectChangeEvent
import com.vallenix.tutor.live.module.eventbus.TranslateAnimationEvent
import com.vallenix.tutor.live.module.mic.MicDelegate
import com.vallenix.tutor.live.module.mic.MicStateListener
import com.vallenix.tutor.live.module.mic.MicSubType
import com.vallenix.tutor.live.module.roommessage.NicknameChangedMsg
import com.elmedor.common.log.Logger2
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LiveAudioMicPresenter : BaseCoroutineP<AudioMicView>(),
    AudioMicActions,
    MicStateListener, AudioMicApplyListener {
    private var team: Team? = null
    private var currentUser: User? = null
    override val debugLogPathPrefix = "/mic/audio"
    override val type = MicSubType.AUDIO
    private var onMicUser: UserEntry? = null
    private var isWaitingMic: Boolean = false

    private var liveEngineCtrl: LiveEngineController? = null
    private var isActive: Boolean = false
    private var delegate: MicDelegate? = null
    /**
     * Every write refreshes the view with this value together with the current waiting flag.
     * Because setWaitingMic does the same, the view's mic state stays in sync whichever of the two
     * changes.
     */
    var isSelfOnMic = false
        set(value) {
            field = value
            v?.updateMicState(value, isWaitingMic())
        }
    private var waitingMicTips = ""
    /**
     * Marks that the first activation has already stopped local audio sending. It is never reset,
     * so that stop happens once per presenter.
     */
    private var hasReceivedMicApplyState = false
    /**
     * Handle to the volume polling coroutine; it is cancelled and replaced on each mic state
     * change.
     */
    private var refreshVolumeJob: Job? = null

    /**
     * While active, this pauses only the incoming audio of the user on the mic during a phone
     * call. Local sending is left as it is, and onPhoneCallEnd resumes receiving from the same
     * user.
     */
    override fun onPhoneCallStart() {
        if (isActive()) {
            onMicUser?.run {
                liveEngineCtrl?.stopReceiveAudio(userId)
            }
        }

    }

    override fun onPhoneCallEnd() {
        if (isActive()) {
            onMicUser?.run {
                liveEngineCtrl?.startReceiveAudio(userId)
            }
        }
    }

    override fun onTranslateAnimation(duration: Int, target: PointF) {
        EventBus.getDefault().post(TranslateAnimationEvent(duration, target))
    }

    override fun onMicRectChange(width: Int, height: Int) {
        EventBus.getDefault().post(RoomMicRectChangeEvent(width, height, true, false, 0))
    }

    override fun onGroupMicStateChanged(isEnable: Boolean) {}
    override fun onMicQueueOpenFromClosed() {}
    override fun onRoomConnectFinished(isSuccess: Boolean) {}

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // nickname change of the current user
            33 -> {
                // Messages whose payload is not a NicknameChangedMsg are ignored. The new nickname
                // reaches later apply and cancel requests through selfUserEntry.
                val nicknameChangedMessage = msg.obj as? NicknameChangedMsg ?: return
                currentUser?.nickname = nicknameChangedMessage.newNickName

            }
        }
    }

    fun isActive(): Boolean = isActive

    override fun setActive(isActive: Boolean) {
        beforeActiveStateChanged(this.isActive, isActive)
        this.isActive = isActive
    }


    /**
     * Runs before isActive changes so it can compare the old and new values. Only real transitions
     * reach the view: true to false clears the active flag and the on-mic user, false to true sets
     * the flag, and setting the same value again changes nothing on the view.
     */
    private fun beforeActiveStateChanged(oldActive: Boolean, newActive: Boolean) {
        if (newActive && !hasReceivedMicApplyState) {
            hasReceivedMicApplyState = true
            liveEngineCtrl?.stopAudioSend()
        }
        if (oldActive && !newActive) {
            v?.setMicActive(false)
            v?.updateOnMicUser(null)
        } else if (!oldActive && newActive) {
            v?.setMicActive(true)
        }
    }

    override fun interceptApplyMic(): Boolean {
        return false
    }

    override fun onClickApplyBtn() {
        (FrogLogger.getInstance() as FrogLogger).logger.log("$debugLogPathPrefix/clickApplyMic")
        delegate?.tryApplyMic()
    }

    override fun onClickCancelBtn() {
        (FrogLogger.getInstance() as FrogLogger).logger.log("$debugLogPathPrefix/clickCancelApplyMic")
        // Without a controller nothing is sent. Self is both the sender and the target of the
        // cancel, and only an IOException from sending is caught and logged.
        liveEngineCtrl?.let { ctrl ->
            val cancelMic = CancelMic().apply {
                this.userEntry = selfUserEntry
                this.targetUserEntry = selfUserEntry
            }
            try {
                ctrl.sendUserData(cancelMic)
            } catch (e: IOException) {
                Logger2.tag("EngineExtensions")
                Logger2.error(e, "")
            }
        }
    }

    override fun getViewClass() = AudioMicView::class.java

    override fun onRoomMicStateChanged(state: RoomOnMicState) {
        // With no user on the mic the last id is 0, which the greater-than-zero checks below skip.
        val lastMicId = onMicUser?.userId ?: 0
        val currentMicId = state.onMicUserId
        // The old audio is stopped before the new one starts. Example with current user 7: last 12
        // and new 7 stops receiving 12 and starts sending; last 7 and new 0 stops sending and
        // starts nothing; last 7 and new 7 skips the stop and calls startAudioSend again.
        if (lastMicId != currentUserId) {
            if (lastMicId > 0) {
                liveEngineCtrl?.stopReceiveAudio(lastMicId)
            }
        } else {
            if (lastMicId != currentMicId) {
                liveEngineCtrl?.stopAudioSend()
            }
        }
        if (currentMicId == currentUserId) {
            liveEngineCtrl?.startAudioSend()
        } else {
            if (currentMicId > 0) {
                liveEngineCtrl?.startReceiveAudio(currentMicId)
            }
        }
        // Stored after the engine calls so the volume job started below reads the new on-mic user.
        onMicUser = state.onMicUser
        isSelfOnMic = currentMicId == currentUserId
        startAutoUpdateVolumeJobIfNeed()
        v?.apply {
            updateOnMicUser(state.onMicUser)
        }
    }

    private fun startAutoUpdateVolumeJobIfNeed() {
        // Always cancels the previous job first; if nobody is on the mic, no new job starts. The
        // loop rereads onMicUser every 200 ms, so it ends by itself once the mic user is gone and
        // follows a new user if onMicUser changes in between. For self it reads the input level,
        // for anyone else that user's output level, and a missing controller reports 0.
        refreshVolumeJob?.cancel(null)
        var micUserId = onMicUser?.userId ?: return
        refreshVolumeJob = launch {
            while (micUserId > 0) {
                val volume = if (currentUserId == micUserId) {
                    liveEngineCtrl?.speechInputLevel
                } else {
                    liveEngineCtrl?.getSpeechOutputLevel(micUserId)
                } ?: 0
                v?.updateVolume(volume)
                delay(VOLUME_AUTO_UPDATE_INTERNAL)
                micUserId = onMicUser?.userId ?: 0
            }
        }
    }

    fun isWaitingMic(): Boolean = isWaitingMic

    override fun setWaitingMic(isWaitingMic: Boolean) {
        this.isWaitingMic = isWaitingMic
        v?.updateMicState(isSelfOnMic, isWaitingMic)
    }

    fun getWaitingMicTips(): String = waitingMicTips

    override fun setWaitingMicTips(tips: String) {
        waitingMicTips = tips
        v?.showWaitingMicTips(tips)
    }

    fun getDelegate(): MicDelegate? = delegate

    override fun setDelegate(delegate: MicDelegate?) {
        this.delegate = delegate
    }

    fun getLiveEngineCtrl(): LiveEngineController? = liveEngineCtrl

    override fun setLiveEngineCtrl(liveEngineCtrl: LiveEngineController?) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    /**
     * Loads the current user and team before binding, so currentUserId and selfUserEntry are
     * filled from here on.
     */
    override fun attach(view: AudioMicView) {
        super.attach(view)
        currentUser = LiveAndroid.getUser()
        team = roomInterface.roomConfig.team
        view.bindActions(this, roomInterface.roomConfig.roomParams)
        view.setListener(this)
    }

    /**
     * Sends an ApplyMic that carries only the sender entry. A missing controller sends nothing,
     * and an IOException is logged.
     */
    override fun applyMic() {
        liveEngineCtrl?.let { ctrl ->
            val applyMic = ApplyMic().apply {
                this.userEntry = selfUserEntry
            }
            try {
                ctrl.sendUserData(applyMic)
            } catch (e: IOException) {
                Logger2.tag("EngineExtensions")
                Logger2.error(e, "")
            }
        }
    }

    /**
     * -1 when no user is loaded, so it differs from the 0 that stands for an empty mic in
     * onRoomMicStateChanged.
     */
    val currentUserId: Int
        get() = currentUser?.id ?: -1

    companion object {
        /**
         * Volume polling interval in milliseconds, which gives up to five view updates per second.
         */
        private const val VOLUME_AUTO_UPDATE_INTERNAL = 200L
    }

    /**
     * Built fresh on each read from the current user and team, so nickname changes apply at once.
     * The team id falls back to 0, and the whole entry is null before attach loads a user.
     */
    private val selfUserEntry: UserEntry?
        get() {
            return currentUser?.let { user ->
                UserEntry.buildUserEntry(
                    currentUserId,
                    user.nickname,
                    team?.id ?: 0,
                    team?.name,
                    user.avatarId
                )
            }
        }

}
