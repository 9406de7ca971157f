/*
 * Holds the mini classroom's episode, modules and state, and drives the engine through three
 * states. ENTERED initialises the engine and calls onRoomInit on each module, but only when an
 * episode is set and the state is not already ENTERED. LEFT stops the engine, but only from
 * ENTERED. RELEASED releases the engine from any other state. Both exits go through
 * releaseOrStopEngine, which also notifies the callback and destroys the modules. Coroutines run
 * on the main dispatcher under coroutineJob.
 */
package com.vallenix.tutor.live.mini

import com.vallenix.tutor.live.common.data.course.Episode
import com.vallenix.tutor.live.engine.LogFormatter
import com.vallenix.tutor.live.mini.data.MiniClassroomState
import com.vallenix.tutor.live.mini.modules.MiniModule
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter
import com.vallenix.tutor.live.room.LiveEngineManager
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import com.elmedor.common.log.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class MiniClassroomController : CoroutineScope {

    var episode: Episode? = null
    var episodeId: Long = 0
    var roomInterface: RoomInterface? = null

    /**
     * An existing LiveEngineManager.instance is reused, so other owners may share the engine
     * manager with this controller.
     */
    val engineManager: LiveEngineManager by lazy {
        LiveEngineManager.instance ?: LiveEngineManager().also {
            LiveEngineManager.instance = it
        }
    }
    lateinit var coroutineJob: Job
    /**
     * Reading this before coroutineJob is assigned throws UninitializedPropertyAccessException.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineJob + Dispatchers.Main

    internal val presenter: LiveCornerStonePresenter by lazy {
        LiveCornerStonePresenter()
    }
    val modules: MutableList<MiniModule> by lazy {
        ArrayList<MiniModule>()
    }

    /**
     * Starting in RELEASED means a LEFT request does nothing until ENTERED has been reached.
     */
    var state: MiniClassroomState = MiniClassroomState.RELEASED
    val engineListener by lazy {
        EngineCallback(this)
    }

    var callback: MiniCallback? = null

    fun changeState(new: MiniClassroomState, reason: String) {
        Logger2.debug(
            LogFormatter.newMessage(Logger2, "liveMini", "changeState old=").append(state).append(", new=").append(new)
                .append(", injected=").append(episode != null).append(", reason=").append(reason).toString()
        )
        // Examples: RELEASED to LEFT is ignored; LEFT to ENTERED reinitialises the engine; ENTERED
        // to ENTERED is ignored. The state is assigned only after the engine work finishes.
        when (new) {
            MiniClassroomState.ENTERED -> {
                if (state != MiniClassroomState.ENTERED && episode != null) {
                    engineManager.initEngine("liveMini", hashCode())
                    modules.forEach {
                        it.onRoomInit(engineManager.getLiveEngineCtrl())
                    }
                    state = new
                }
            }
            MiniClassroomState.LEFT -> {
                if (state == MiniClassroomState.ENTERED) {
                    releaseOrStopEngine(false, reason)
                    state = new
                }
            }
            MiniClassroomState.RELEASED -> {
                if (state != MiniClassroomState.RELEASED) {
                    releaseOrStopEngine(true, reason)
                    state = new
                }
            }
        }
    }

    fun releaseOrStopEngine(isRelease: Boolean, reason: String) {
        // Only this exact reason string sets isNewEngine. The flag is passed on to the callback
        // and to each module's onDestroy.
        val isNewEngine = reason == "newOtherLiveEngineCtrl"
        if (isRelease) {
            engineManager.releaseEngineCtrlWithCheck("liveMini", hashCode(), roomInterface)
        } else {
            engineManager.stopLiveEngineCtrlWithCheck("liveMini", hashCode(), roomInterface)
        }
        // isReleased is false here on both the stop path and the release path.
        callback?.onStateChanged(isReleased = false, isNewEngine = isNewEngine)
        modules.forEach {
            it.onDestroy(isNewEngine)
        }
    }

}
