package com.vallenix.tutor.live.module.cornerstone

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.User
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.QuizStates
import com.vallenix.tutor.live.engine.wrappers.common.Biz
import com.vallenix.tutor.live.engine.wrappers.common.LassoState
import com.vallenix.tutor.live.engine.wrappers.common.PlayingState
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentEnterResult
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentState
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotStatistics
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.EndBallot
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.StartBallot
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.AllBan
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.Ban
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.StyleConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.Unban
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.UserStyleState
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.InsertPageAfter
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.InsertSection
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageTo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.UpdateSection
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomApplyMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.ActiveStage
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.Membership
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.StageInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.TeamInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.UpdateStage
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.Stroke
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.StrokeInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.video.CloseDevice
import com.vallenix.tutor.live.engine.wrappers.lecture.video.OpenDevice
import com.vallenix.tutor.live.engine.wrappers.lecture.video.StartSend
import com.vallenix.tutor.live.engine.wrappers.lecture.video.StopSend
import com.vallenix.tutor.live.room.large.BaseLargeRoom
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.elmedor.common.log.Logger

/**
 * 中控
 */
internal open class CornerStonePresenter : BaseP<CornerStoneView>(), CornerStoneContract {

    /**
     * Resolved on first use, so the current user is only looked up once a Ban or Unban arrives.
     */
    private val self: User by lazy { LiveAndroid.getUser() }
    private val baseRoom: BaseLargeRoom
        get() = roomInterface.largeRoom

    /**
     * Delivery follows registration order. Both lists are emptied on detach.
     */
    private val userDataHandlerList: MutableList<CornerstoneListener> = mutableListOf()
    private val radioMessageHandlerList: MutableList<RadioMessageHandler> = mutableListOf()

    private fun unregisterAll() {
        userDataHandlerList.clear()
        radioMessageHandlerList.clear()
    }

    fun onRadioMessage(radioMessage: RadioMessage) {
        radioMessageHandlerList.forEach { it.onRadioMessage(radioMessage) }
    }

    /**
     * Sends only the item itself, without opening up its nested parts. Those are handled by
     * onUserData.
     */
    fun dispatchUserDataIfNeeded(dispatchUserData: Boolean, userData: IUserData) {
        if (dispatchUserData) {
            innerOnUserData(userData, false)
        }
    }

    fun onUserData(userData: IUserData) {
        onUserData(userData, true)
    }

    /**
     * The flag says whether userData itself still goes to the room and the handlers. False means
     * it was already delivered, so only its nested parts are sent on. StudentEnterResult is
     * delivered first, then its roomConfig, then its roomInfo.
     */
    open fun onUserData(userData: IUserData, dispatchUserData: Boolean) {
        // Newlines are stripped so each entry stays on one log line.
        val data = userData.toString().replace("\n", "")
        Logger.instance.d("onUserData name=${userData.javaClass.simpleName} data=$data")
        when (userData) {
            is StudentEnterResult -> {
                dispatchUserDataIfNeeded(dispatchUserData, userData)
                // Sent with true, so the RoomInfo is delivered and then opened up into membership,
                // keynote and page state.
                userData.roomConfig?.let { roomConfig ->
                    innerOnUserData(roomConfig, true)
                }
                userData.roomInfo?.let { roomInfo ->
                    innerOnUserData(roomInfo, true)
                }
            }
            is RoomInfo -> {
                dispatchUserDataIfNeeded(dispatchUserData, userData)
                // Membership and keynote info have no nested parts, so they are not opened up
                // further. The page state goes through onUserData too, where the else branch adds
                // nothing more.
                userData.membership?.let {
                    innerOnUserData(it, false)
                }
                userData.keynoteInfo?.let {
                    innerOnUserData(it, false)
                }
                userData.pageState?.let {
                    innerOnUserData(it, true)
                }
            }
            else -> {
                dispatchUserDataIfNeeded(dispatchUserData, userData)
            }
        }
    }

    /**
     * The room is updated before the handlers run, so handlers see state that already includes
     * this item. When the flag is true, onUserData is then called with false. That opens up nested
     * parts without delivering this item a second time, and it stops the recursion after one
     * level.
     */
    fun innerOnUserData(userData: IUserData, dispatchUserData: Boolean) {
        baseRoom.updateBaseRoomWithUserData(userData)
        userDataHandlerList.forEach { it.onUserData(userData) }
        if (dispatchUserData) {
            onUserData(userData, false)
        }
    }

    /**
     * Types not listed here leave the room unchanged but still reach the handlers. Every branch
     * does nothing when roomInfo or enterResult is null.
     */
    private fun BaseLargeRoom.updateBaseRoomWithUserData(userData: IUserData?) {
        when (userData) {
            is StudentEnterResult -> {
                this.updateStudentEnterResult(userData)
            }
            is Membership -> {
                this.updateMemberShip(userData)
            }
            is RoomInfo -> {
                this.updateRoomInfo(userData)
            }
            is RoomConfig -> {
                this.updateRoomConfig(userData)
            }
            is StyleConfig -> {
                this.onStyleConfig(userData)
            }
            is WidgetState -> {
                // A widget state is written to the room-wide table and also to the current page
                // state.
                roomInfo?.updateGlobalWidgetState(userData)
                roomInfo?.pageState?.addOrUpdateWidgetState(userData)
            }
            is KeynoteInfo -> {
                this.updateKeynoteInfo(userData)
            }
            is InsertPageAfter -> {
                this.insertPage(userData)
            }
            is InsertSection -> {
                this.insertSection(userData)
            }
            is UpdateSection -> {
                this.updateSection(userData)
            }
            is PageState -> {
                this.updatePageState(userData)
            }
            is PageTo -> {
                // A page jump only moves the current page id. It is dropped when no keynote is
                // loaded.
                roomInfo?.keynoteInfo?.let { keynoteInfo ->
                    keynoteInfo.currentPageId = userData.pageId
                }
            }
            is Stroke -> {
                this.onStroke(userData)
            }
            is StrokeInfo -> {
                this.onStrokeInfo(userData)
            }
            is LassoState -> {
                this.onLassoState(userData)
            }
            is RoomOnMicState -> {
                this.roomInfo?.roomOnMicState = userData
            }
            is RoomApplyMicState -> {
                this.roomInfo?.roomApplyMicState = userData
            }
            is Biz -> {
                roomInfo?.let { roomInfo ->
                    QuizStates.find(roomInfo)?.onBiz(roomInterface.config.userId, userData)
                }
            }
            is ActiveStage -> {
                this.activeStage(userData)
            }
            is StageInfo -> {
                this.roomInfo?.stageInfo = userData
            }
            is UpdateStage -> {
                this.roomInfo?.let { roomInfo ->
                    roomInfo.stageInfo?.updateStage(userData)
                }
            }
            is AllBan -> {
                roomInfo?.allBan = userData
            }
            is Ban -> {
                // Ban and Unban for other users are not kept. Only the current user's own ban flag
                // is tracked.
                if (userData.userId == self.id) {
                    this.enterResult?.studentState?.ban = true
                }
            }
            is Unban -> {
                if (userData.userId == self.id) {
                    this.enterResult?.studentState?.ban = false
                }
            }
            is BallotStatistics -> {
                roomInfo?.ballotStatistics = userData
            }
            is StartBallot -> {
                // A new ballot starts fresh statistics built from StartBallot. EndBallot removes
                // them.
                roomInfo?.ballotStatistics = BallotStatistics(userData)
            }
            is EndBallot -> {
                roomInfo?.ballotStatistics = null
            }
            is OpenDevice -> {
                roomInfo?.teacherCameraAvailable = true
            }
            is CloseDevice -> {
                roomInfo?.teacherCameraAvailable = false
            }
            is StartSend -> {
                roomInfo?.teacherVideoSending = true
            }
            is StopSend -> {
                roomInfo?.teacherVideoSending = false
            }
            is PlayingState -> {
                roomInfo?.playingState = userData
            }
            is TeamInfo -> {
                enterResult?.teamInfo = userData
            }
            is StudentState -> {
                enterResult?.onStudentState(userData)
            }
            is UserStyleState -> {
                enterResult?.onUserStyleState(userData);
            }
        }
    }

    override fun onBackdoorUserData(userData: IUserData) {
        this.onUserData(userData)
    }

    override fun detach() {
        super.detach()
        // Done after super.detach() so no handler is left to be called after the view is gone.
        unregisterAll()
    }

    /**
     * Null and duplicate listeners are ignored, so each listener gets every item exactly once.
     */
    override fun registerUserDataHandler(listener: CornerstoneListener?) {
        listener ?: return
        if (!userDataHandlerList.contains(listener)) {
            userDataHandlerList.add(listener)
        }
    }

    override fun registerRadioMessageHandler(listener: RadioMessageHandler?) {
        listener ?: return
        if (!radioMessageHandlerList.contains(listener)) {
            radioMessageHandlerList.add(listener)
        }
    }

    override fun getViewClass(): Class<CornerStoneView> {
        return CornerStoneView::class.java
    }
}
