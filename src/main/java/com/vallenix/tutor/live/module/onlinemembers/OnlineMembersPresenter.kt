/*
 * Updates the online-member widgets from engine user data: team info, given directly or inside a
 * room-entry result, sets the online student count, and membership updates set the total member
 * count. The first membership that shows the teacher in the room also posts one delayed low-volume
 * check and starts the teacher's audio. Neither step happens if teacher audio is ignored via init
 * or if no controller has been set in liveEngineCtrl.
 */
package com.vallenix.tutor.live.module.onlinemembers

import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.LiveEngineCallback
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.engine.interfaces.IMemberShip
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentEnterResult
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.Membership
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.TeamInfo
import com.vallenix.tutor.live.helper.LowVolumeCheckHelper
import com.vallenix.tutor.live.helper.StringRes
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener

class OnlineMembersPresenter : BaseP<OnlineMembersView>(), CornerstoneListener {
    /**
     * Created on first read of liveControllerCallback and holds this presenter.
     */
    private val liveControllerCallbackLazy = lazy { OnlineMembersEngineListener(this) }
    private var ignoreTeacherAudio = false

    // 老师 Ready 后调用 start
    @JvmField
    var audioStarted = false

    //是否已进行过音量低判断
    private var hasLowVolumeChecked = false
    var liveEngineCtrl: LiveEngineController? = null
    val liveControllerCallback: LiveEngineCallback by liveControllerCallbackLazy

    override fun attach(view: OnlineMembersView) {
        super.attach(view)
        // Runs after super.attach so the view is available; the team flag decides which count
        // views become visible.
        v?.setAudioState(isTeamExist())
    }

    override fun getViewClass(): Class<OnlineMembersView> {
        return OnlineMembersView::class.java
    }

    fun init(ignoreTeacherAudio: Boolean) {
        this.ignoreTeacherAudio = ignoreTeacherAudio
    }

    // 是否有班组，有班组的时候不显示观看人数
    fun isTeamExist(): Boolean {
        return roomInterface.roomConfig.team != null
    }

    fun onMembership(membership: IMemberShip?) {
        if (liveEngineCtrl == null || membership == null) {
            return
        }
        if (ignoreTeacherAudio || !membership.isTeacherInRoom()) {
            return
        }

        // Each flag makes its step one-shot: the low-volume task runs 1000 ms later on the main
        // handler, and audio starts for the configured teacher id.
        if (!hasLowVolumeChecked) {
            StringRes.mainHandler.value.postDelayed(LowVolumeCheckHelper.lowVolumeCheckTask, 1000L)

            hasLowVolumeChecked = true
        }

        if (!audioStarted) {
            liveEngineCtrl?.startAudio(roomInterface.roomConfig.teacherId)
            audioStarted = true
        }
    }

    override fun onUserData(userData: IUserData) {
        when (userData) {
            is StudentEnterResult -> {
                val teamInfo = userData.teamInfo
                if (teamInfo != null) {
                    // Forwards the embedded team info to the TeamInfo branch below, so entering a
                    // room that has a team shows its online count.
                    onUserData(teamInfo)
                }
            }
            is TeamInfo -> {
                v?.showOnlineCount(userData.onlineStuCount)
            }
            is Membership -> {
                // Audio handling runs first; the view then gets the raw user count, which it hides
                // when a team exists.
                onMembership(userData)
                v?.updateMemberState(userData.userCount, isTeamExist())
            }
        }
    }
}
