package com.vallenix.tutor.live.helper

import android.content.Context
import android.media.AudioManager
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.ToastUtils
import com.vallenix.tutor.live.StringResourceIds

/**
 * Checks, once the teacher is heard, whether the device's media volume is too low to follow the
 * class, and tells the student so.
 */
object LowVolumeCheckHelper {
    /** Shows "volume too small" when the media volume is at a fifth of its range or below. */
    @JvmField
    val lowVolumeCheckTask = Runnable {
        val audioManager = AppContext.context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                ?: return@Runnable
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 5 <= max) {
            ToastUtils.show(StringResourceIds.live_volume_too_small)
        }
    }
}
