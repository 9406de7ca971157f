/*
 * Debug overlay that shows whether audio is being sent and which user addresses audio is being
 * received from. attachView binds the views, and onRoomAttached registers the handler as a
 * backdoor listener on the engine. State callbacks then update the sending flag or the receiving
 * list and redraw both labels through refreshLabels. That method does nothing until a binding
 * exists.
 */
package com.vallenix.tutor.live.module.backdoor.mic

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LiveAudioStatusBinding
import com.vallenix.tutor.live.engine.BaseLiveEngine
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.module.backdoor.BackdoorEvent
import com.vallenix.tutor.live.module.backdoor.BackdoorStateListener
import com.vallenix.tutor.live.module.backdoor.ViewBackdoorHandler
import com.elmedor.android.common.text.util.SpannableBuilder

@BackdoorEvent(key = "audioInfo")
class AudioInfoWidget : ViewBackdoorHandler(), BackdoorStateListener {

    /**
     * Holds each address at most once, because onStateChanged checks membership before adding or
     * removing.
     */
    private val receivingUserIdsLazy = lazy { mutableListOf<Int>() }
    private var audioSending = false
    private var binding: LiveAudioStatusBinding? = null
    private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }

    override fun onVisibilityChanged(visible: Boolean) {
        // Visibility of the backdoor is used as the sending flag. The redraw is posted to the main
        // looper so the views are only touched on the main thread from this path.
        audioSending = visible
        mainHandlerLazy.value.post { refreshLabels() }
    }

    override fun attachView(container: View) {
        // The first attach inflates the stub, which replaces itself in the hierarchy with the
        // inflated layout. Later attaches find no stub and fall back to the container id.
        val view = container.findViewById<ViewStub?>(ViewIds.audioInfoViewStub)?.inflate()
            ?: container.findViewById<View>(ViewIds.audioInfoContainer)
        val oViewBinding = LiveAudioStatusBinding.bind(view)
        binding = oViewBinding
        refreshLabels()
    }

    /**
     * A redraw happens only when the list actually changes, so repeated true or false reports for
     * the same address are ignored.
     */
    override fun onStateChanged(state: Boolean, address: Int) {
        if (state) {
            if (!receivingUserIds.contains(address)) {
                receivingUserIds.add(address)
                refreshLabels()
            }
        } else {
            if (receivingUserIds.contains(address)) {
                receivingUserIds.remove(address)
                refreshLabels()
            }
        }
    }

    override fun onRoomAttached(engine: LiveEngineController) {
        (engine as? BaseLiveEngine)?.apply {
            if (!lazyBackdoorListeners.contains(this@AudioInfoWidget)) {
                lazyBackdoorListeners.add(this@AudioInfoWidget)
            }
        }
    }

    private val receivingUserIds get() = receivingUserIdsLazy.value

    private fun refreshLabels() {
        val oViewBinding = binding ?: return
        oViewBinding.audioSendView.text = SpannableBuilder().apply {
            append("Sending Audio: ")
            append(if (audioSending) "true" else "false")
            setFontSize(20, true)
        }.build()
        oViewBinding.audioReceiveView.text = SpannableBuilder().apply {
            append("Receiving Audio Of Users: ")
            // For addresses 111 and 222 this reads "Receiving Audio Of Users: 111 , 222"; an empty
            // list leaves only the prefix.
            append(receivingUserIds.joinToString(" , "))
            setFontSize(20, true)
        }.build()
    }
}
