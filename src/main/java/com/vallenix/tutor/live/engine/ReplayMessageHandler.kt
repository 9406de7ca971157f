/*
 * Turns the integer codes posted to this handler into listener calls on the looper it was built
 * with, so listeners always run on that thread. A message's what picks the report, its obj or args
 * carry the data, and the controller's dispatch calls each listener still alive. The sender must
 * put the type that the matching branch casts to into obj, or the cast throws on the looper
 * thread.
 */
package com.vallenix.tutor.live.engine

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.userdata.IUserData

/** Hands the messages of [EngineCallbackAdapter] to the replay controller's listeners, on its looper. */
class ReplayMessageHandler(private val controller: ReplayEngineBase, looper: Looper) : Handler(looper) {

    /**
     * A what value with no branch here matches nothing and the message is dropped.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MEDIA_INFO -> controller.dispatch { it.onMediaInfo(msg.obj as MediaInfo) }
            LOADING -> controller.dispatch { it.onReplayLoadingStatus(msg.obj as Boolean) }
            ERROR -> controller.dispatch { it.onError(msg.obj as EngineErrorEvent) }
            USER_DATA -> controller.dispatch { it.onUserData(msg.obj as IUserData) }
            RADIO_MESSAGE -> controller.dispatch { it.onRadioMessage(msg.obj as RadioMessage) }
            SYNC_MEDIA -> controller.dispatch { it.onSyncMedia() }
            // The list cast is unchecked, so a list of some other element type only fails when a
            // listener reads an element.
            @Suppress("UNCHECKED_CAST")
            SIMULATED_ROOM -> controller.dispatch { it.onSimulatedRoom(msg.obj as List<IUserData>) }
            // This report carries no obj: arg1 holds the frame type and arg2 the total frame
            // count.
            VIDEO_KEYFRAME -> controller.dispatch { it.onVideoKeyframeReceived(msg.arg1, msg.arg2) }
        }
    }

    /**
     * The what codes senders must post with; each must stay distinct, or one report would reach
     * the other's branch.
     */
    companion object {
        const val MEDIA_INFO = 1
        const val LOADING = 2
        const val ERROR = 3
        const val USER_DATA = 4
        const val RADIO_MESSAGE = 5
        const val SYNC_MEDIA = 6
        const val SIMULATED_ROOM = 7
        const val VIDEO_KEYFRAME = 8
    }
}
