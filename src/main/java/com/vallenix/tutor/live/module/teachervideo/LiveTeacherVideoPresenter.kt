/*
 * Live-room variant of the teacher video presenter. It supplies a LiveEngineController as the
 * video controller, fills the teacher label on attach, and closes the engine video when the user
 * closes the teacher zone outside a demonstration. The controller starts null and is set from
 * outside through setEngineCtrl; until then, video calls do nothing. liveControllerCallback wraps
 * this presenter in a listener created once, on first access.
 */
package com.vallenix.tutor.live.module.teachervideo

import android.os.Message
import com.vallenix.tutor.live.common.repo.TeacherInfo
import com.vallenix.tutor.live.common.repo.TeacherInfoRepo
import com.vallenix.tutor.live.engine.EngineController
import com.vallenix.tutor.live.engine.LiveEngineCallback
import com.vallenix.tutor.live.engine.LiveEngineController

class LiveTeacherVideoPresenter : BaseTeacherVideoPresenter<LiveTeacherVideoView>() {
    val liveControllerCallback: LiveEngineCallback by lazy {
        LiveTeacherVideoEngineListener(this)
    }

    private var liveEngineCtrl: LiveEngineController? = null

    override fun getViewClass(): Class<LiveTeacherVideoView> = LiveTeacherVideoView::class.java

    override val videoCtrl: EngineController?
        get() = liveEngineCtrl

    fun setEngineCtrl(liveEngineCtrl: LiveEngineController?) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    override fun attach(view: LiveTeacherVideoView) {
        super.attach(view)
        updateTeacherLabel()
    }

    private fun updateTeacherLabel() {
        // Sets the label only when the view is a LiveTeacherVideoHolder and the label is not
        // blank.
        val callback: (TeacherInfo) -> Unit = { info ->
            val teacherVideoHolder = v as? LiveTeacherVideoHolder
            teacherVideoHolder?.apply {
                if (!info.label.isNullOrBlank()) {
                    teacherLabel.text = info.label
                }
            }
        }
        // Use the cached teacher info, or queue the callback and start loading it
        val teacherInfo = TeacherInfoRepo.teacherInfo
        if (teacherInfo != null) {
            callback(teacherInfo)
        } else {
            // The callback is queued even when no load starts; a load starts only when both the
            // saved episode id and the saved teacher id are non-zero.
            TeacherInfoRepo.pendingCallbacks.add(callback)
            val savedEpisodeId = TeacherInfoRepo.episodeId
            if (savedEpisodeId != 0) {
                val savedTeacherId = TeacherInfoRepo.teacherId
                if (savedTeacherId != 0) {
                    TeacherInfoRepo.load(savedEpisodeId, savedTeacherId)
                }
            }
        }
    }

    override fun detach() {
        // Reported before the base detach resets currentTeacherId to 0.
        v?.reportVideoDuration()
        super.detach()
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 7) {
            updateLiveDemonstrationVideoStatus()
            updateTeacherZoneVideoStatus()
        }
    }

    private fun closeTeacherPlayingVideo() {
        liveEngineCtrl?.closeVideo(currentTeacherId, videoTrackType)
    }

    override fun closeTeacherZoneVideo() {
        super.closeTeacherZoneVideo()
        // During a demonstration the engine video stays open and only the zone status changes.
        if (!isLiveDemonstration()) {
            closeTeacherPlayingVideo()
        }
    }
}
