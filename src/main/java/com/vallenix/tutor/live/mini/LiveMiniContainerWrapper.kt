/*
 * Builds the mini classroom view and its controller, and relays controller events to the outer
 * container. The init block inflates the layout into the given ConstraintLayout and looks up each
 * required child view. It builds the module binding, wires the controller to its callback,
 * handlers, engine manager and coroutine job, and creates one engine/presenter pair per
 * LiveMiniModule entry. enterClassroom parses the episode and injects a new RoomInterface into the
 * engine manager, presenter and modules. leaveClassroom and the disk-space signal drive the
 * controller's state changes.
 */
package com.vallenix.tutor.live.mini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.common.data.course.Episode
import com.vallenix.tutor.live.databinding.KeynoteThumbsUpBinding
import com.vallenix.tutor.live.helper.DateChangeBroadcastReceiver
import com.vallenix.tutor.live.mini.data.LiveMiniModule
import com.vallenix.tutor.live.mini.data.MiniClassroomState
import com.vallenix.tutor.live.mini.modules.MiniModuleController
import com.vallenix.tutor.live.mini.modules.MiniModuleEngine
import com.vallenix.tutor.live.mini.modules.keynote.KeynoteMiniModuleContract
import com.vallenix.tutor.live.mini.modules.keynote.KeynoteMiniPresenter
import com.vallenix.tutor.live.mini.modules.keynote.KeynoteModule
import com.vallenix.tutor.live.mini.modules.thumbsup.ThumbsUpMiniModuleEngine
import com.vallenix.tutor.live.mini.modules.thumbsup.ThumbsUpPresenter2
import com.vallenix.tutor.live.module.keynote.ui.KeynoteView
import com.vallenix.tutor.live.module.thumbsup.ui.ThumbsUpBubbleContainer
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import com.vallenix.tutor.live.ui.widget.FixAspectFrameLayout
import com.elmedor.android.common.helper.JsonHelper
import kotlinx.coroutines.Job

class LiveMiniContainerWrapper(constraintLayout: ConstraintLayout, val container: MiniCallback):
    MiniCallback, DiskSpaceListener, KeynoteMiniModuleContract {

    /**
     * The layout's context must be a FragmentActivity, or the cast in init throws
     * ClassCastException.
     */
    val dateChangeReceiver: DateChangeBroadcastReceiver

    /**
     * Created on first access, which happens in init, so each wrapper has its own controller
     * instance.
     */
    val controller: MiniClassroomController by lazy {
        MiniClassroomController()
    }

    init {
        LayoutInflater.from(constraintLayout.context).inflate(R.layout.live_mini_container, constraintLayout)
        // Returns Nothing, so each elvis branch below type-checks and every view is non-null
        // afterwards. The error message names the resource entry, not just the numeric id.
        fun missingView(id: Int): Nothing {
            val resourceName = constraintLayout.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val bgView = ViewBindings.findChildViewById<View>(constraintLayout, R.id.bgView)
            ?: missingView(R.id.bgView)
        val bubbleView = ViewBindings.findChildViewById<ThumbsUpBubbleContainer>(constraintLayout, R.id.bubbleView)
            ?: missingView(R.id.bubbleView)
        val defaultView = ViewBindings.findChildViewById<LinearLayout>(constraintLayout, R.id.defaultView)
            ?: missingView(R.id.defaultView)
        val dynamicContainer = ViewBindings.findChildViewById<FrameLayout>(constraintLayout, R.id.dynamicContainer)
            ?: missingView(R.id.dynamicContainer)
        val liveKeynoteContainer =
            ViewBindings.findChildViewById<FixAspectFrameLayout>(constraintLayout, R.id.liveKeynoteContainer)
                ?: missingView(R.id.liveKeynoteContainer)
        val livePdfView = ViewBindings.findChildViewById<KeynoteView>(constraintLayout, R.id.livePdfView)
            ?: missingView(R.id.livePdfView)
        val thumbsUpIconView = ViewBindings.findChildViewById<ImageView>(constraintLayout, R.id.thumbsUpIconView)
            ?: missingView(R.id.thumbsUpIconView)
        // The binding is assembled by hand from the views found above, with constraintLayout as
        // its root.
        val binding = KeynoteThumbsUpBinding(
            constraintLayout,
            bgView,
            bubbleView,
            defaultView,
            dynamicContainer,
            liveKeynoteContainer,
            livePdfView,
            thumbsUpIconView
        )

        dateChangeReceiver = DateChangeBroadcastReceiver(constraintLayout.context as FragmentActivity)

        // The callback is set before any engine wiring, so events raised during registration can
        // already reach this wrapper.
        val miniController = controller
        miniController.callback = this
        miniController.presenter.registerUserDataHandler(UserDataListener(miniController))
        miniController.presenter.registerRadioMessageHandler(RadioMessageHandler(miniController))
        // The pair "liveMini" and the controller's hashCode() identifies this owner. The
        // controller passes the same pair to initEngine and to its release and stop calls.
        miniController.engineManager.init("liveMini", miniController.hashCode())
        miniController.engineManager.addCallback(miniController.engineListener)
        // This must come before anything launches on the controller, because its coroutineContext
        // reads this lateinit field. EngineCallback.onRoomChanged is one such launch.
        miniController.coroutineJob = Job()

        // Both when blocks cover every LiveMiniModule value, so adding an entry fails to compile
        // until it has an engine and a presenter. Each engine and presenter reference each other,
        // and every presenter gets its own Job.
        val newModules = LiveMiniModule.values().map { moduleEnum ->
            val engine: MiniModuleEngine<*> = when (moduleEnum) {
                LiveMiniModule.KEYNOTE -> KeynoteModule(binding, this)
                LiveMiniModule.THUMBS_UP -> ThumbsUpMiniModuleEngine(binding)
            }
            val modulePresenter: MiniModuleController<*> = when (moduleEnum) {
                LiveMiniModule.KEYNOTE -> KeynoteMiniPresenter()
                LiveMiniModule.THUMBS_UP -> ThumbsUpPresenter2()
            }
            engine.controller = modulePresenter
            modulePresenter.eventHandler = engine
            modulePresenter.job = Job()
            modulePresenter
        }
        // Any modules already in the list are released before the new set replaces them.
        controller.modules.forEach {
            it.release()
        }
        controller.modules.clear()
        controller.modules.addAll(newModules)
    }

    /**
     * changeState(LEFT) does nothing unless the state is ENTERED. So when the controller is
     * already RELEASED, onStateChanged is sent here directly. From ENTERED, the LEFT transition stops
     * the engine itself.
     */
    fun leaveClassroom(reason: String) {
        if (controller.state == MiniClassroomState.RELEASED) {
            controller.callback?.onStateChanged(isReleased = false, isNewEngine = false)
        }
        controller.changeState(MiniClassroomState.LEFT, reason)
    }

    /**
     * Returns false for a null or blank string, or for JSON that parses to null.
     * controller.episode is assigned in both cases, so a failed enter clears the previous episode
     * and releases the controller. This method injects the room but does not switch the state to
     * ENTERED.
     */
    fun enterClassroom(episodeJson: String?): Boolean {
        val episode: Episode? = if (episodeJson.isNullOrBlank()) {
            null
        } else {
            JsonHelper.fromJson(episodeJson, Episode::class.java)
        }
        controller.episode = episode
        if (episode == null) {
            // From any state other than RELEASED this releases the engine. If the controller is
            // already RELEASED, nothing happens.
            controller.changeState(MiniClassroomState.RELEASED, "nullEpisode")
            return false
        }
        // The id is widened to Long here, and callers narrow it back with toInt() when they
        // exclude the episode.
        controller.episodeId = episode.id.toLong()
        val bundle = Bundle()
        // The episode reaches RoomInterface through the Bundle under the key "liveEpisode", so
        // Episode must be Serializable.
        bundle.putSerializable("liveEpisode", episode)
        val roomInterface = RoomInterface(bundle)
        controller.roomInterface = roomInterface
        // The previous room interface is released before the new one is injected.
        controller.engineManager.releaseRoomInterfaceIfNeed()
        controller.engineManager.inject(roomInterface)
        controller.presenter.inject(roomInterface)
        controller.modules.forEach {
            it.inject(roomInterface)
        }
        return true
    }

    /**
     * These three methods only forward to the outer container. controller.callback points at this
     * wrapper, so controller events reach the container through here.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        container.onVisibilityChanged(isVisible)
    }

    override fun onClose() {
        container.onClose()
    }

    override fun onStateChanged(isReleased: Boolean, isNewEngine: Boolean) {
        container.onStateChanged(isReleased, isNewEngine)
    }

    override fun onDiskSpaceInsufficient() {
        // A disk shortage releases the engine fully rather than stopping it, unless the controller
        // is already RELEASED.
        controller.changeState(MiniClassroomState.RELEASED, "diskSpaceInsufficient")
    }
}
