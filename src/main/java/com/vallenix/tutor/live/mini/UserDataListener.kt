/*
 * Handles user data from the cornerstone presenter for the mini classroom. It logs each item and
 * forwards it to every module. When the item is an ActiveStage whose resolved stage is POST_CLASS,
 * it ends the class: it excludes the episode id, tells the app delegate, notifies the callback and
 * then moves the controller to RELEASED.
 */
package com.vallenix.tutor.live.mini

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.engine.LogFormatter
import com.vallenix.tutor.live.engine.interfaces.IStage
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.ActiveStage
import com.vallenix.tutor.live.mini.data.MiniClassroomState
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.elmedor.common.log.Logger2

class UserDataListener(val controller: MiniClassroomController) : CornerstoneListener {
    override fun onUserData(userData: IUserData) {
        // Newlines are removed so that each item logs as a single line.
        val data = userData.toString().replace("\n", "")
        Logger2.info(
            LogFormatter.newMessage(Logger2, "liveMini", "onUserData class=")
                .append(userData.javaClass.simpleName).append(", data=").append(data).toString()
        )
        controller.apply {
            // Modules see every item, including the ActiveStage that ends the class, before the
            // controller is released.
            modules.forEach {
                it.onUserData(userData)
            }
            if (userData is ActiveStage) {
                // If roomInfo or stageInfo is null, the stage is null and no end-of-class handling
                // runs.
                val stage = engineManager.roomInterface
                    .largeRoom.roomInfo?.stageInfo?.activeStage(userData)
                // The container gets onStateChanged(isReleased = true) first. If the state was not
                // already RELEASED, the RELEASED transition then sends a second onStateChanged with
                // isReleased = false. toInt() truncates ids outside the Int range.
                if (stage?.type == IStage.StageType.POST_CLASS) {
                    LiveAndroid.excludedEpisodeIds.add(episodeId.toInt())
                    LiveAndroid.getDelegate().onClassEnded(episodeId.toInt())
                    callback?.onStateChanged(isReleased = true, isNewEngine = false)
                    changeState(MiniClassroomState.RELEASED, "classEnded")
                }
            }
        }
    }
}
