/*
 * Switches the TTS voice on long press, with the timestamp shared through a LongRef.
 */
package com.elmedor.pigeon.module.genie

import android.view.View
import com.elmedor.audio.tts.TtsEngine2
import kotlin.jvm.internal.Ref

/**
 * 长按listener，距上次触发至少 2 秒才再次调用 TTS provider
 */
class GenieLongClickListener(private val lastClickTime: Ref.LongRef) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (System.currentTimeMillis() - lastClickTime.element >= 2000L) {
            if (TtsEngine2.provider != null) {
                TtsEngine2.provider?.nextVoice()
            }
            // The timestamp updates even without a provider, so the cooldown still starts.
            lastClickTime.element = System.currentTimeMillis()
        }
        return true
    }

}
