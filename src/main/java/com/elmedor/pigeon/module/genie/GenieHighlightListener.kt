package com.elmedor.pigeon.module.genie

import android.os.Handler
import android.os.Looper
import com.elmedor.audio.tts.ModelState
import com.elmedor.audio.tts.ModelStateListener
import com.elmedor.pigeon.module.genie.model.Event2

/**
 * Shows the speech model's progress on the Genie screen: a point (progress, and a total while
 * downloading) while it is fetched and unpacked, nothing once it is built. Engine states arrive
 * on the engine's thread and are shown on the main thread.
 */
class GenieHighlightListener(private val view: GenieView) : ModelStateListener {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onModelState(state: ModelState, progress: Float, maxProgress: Float) {
        val event: Event2 = when (state) {
            ModelState.BUILD_FINISHED -> Event2.EmptyEvent.instance
            ModelState.DOWNLOADING -> Event2.PointEvent(progress, maxProgress)
            else -> Event2.PointEvent(progress, 0f)
        }
        mainHandler.post { view.onFirstEnterStatusChanged(event) }
    }
}
