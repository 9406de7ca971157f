/*
 * Plays the mock-test ring from a raw resource on a MediaPlayer shared through
 * PlaySoundWithVibrateHelper, and can add a fixed vibration pattern. The bean's type is matched
 * against the PlaySoundType values. Only MOCK_TEST plays anything; every other type just logs a
 * warning.
 */
package com.elmedor.pigeon.module.webview.fragment

import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import com.elmedor.common.log.Logger
import com.elmedor.pigeon.module.webview.R
import com.elmedor.pigeon.module.webview.helper.bean.PlaySoundType
import com.elmedor.pigeon.module.webview.helper.bean.PlaySoundWithVibrateHelper
import com.elmedor.pigeon.module.webview.jsinterface.bean.PlaySoundBean

/**
 * [PlaySoundBean]
 **/
@Suppress("KDocMissingDocumentation")
internal class PlaySoundAction(
    private val fragment: WebInterfaceBrowserFragment,
    private val bean: PlaySoundBean,
) {
    operator fun invoke() {
        // Returns quietly if the fragment has no context.
        val context = fragment.context ?: return
        // A type value that matches nothing falls back to UNKNOWN, which leads to the warning
        // branch.
        val type = PlaySoundType.values().firstOrNull { it.value == bean.type } ?: PlaySoundType.UNKNOWN
        val withVibrate = bean.withVibrate
        if (type == PlaySoundType.MOCK_TEST) {
            try {
                // The player is shared and reused between plays
                val player = PlaySoundWithVibrateHelper.mediaPlayer
                    ?: MediaPlayer().also { PlaySoundWithVibrateHelper.mediaPlayer = it }
                // reset puts a reused player back into the idle state, so a new data source can be
                // set.
                player.reset()
                val descriptor = context.resources.openRawResourceFd(R.raw.mock_test_ring)
                player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                // The descriptor is closed once its file descriptor, offset and length have been
                // handed to the player.
                descriptor.close()
                player.prepare()
                player.start()
            } catch (e: Exception) {
                // A playback failure is only logged, and the vibration below still runs.
                Logger.tag("PlaySoundWithVibrateHelper")
                Logger.error(e, "")
            }
            if (withVibrate) {
                (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.let { vibrator ->
                    vibrator.cancel()
                    // The array alternates off and on durations in milliseconds, starting with a
                    // zero wait. A repeat index of -1 plays the pattern once.
                    vibrator.vibrate(
                        longArrayOf(0L, 500L, 200L, 100L, 500L, 500L, 200L, 100L, 500L, 500L, 200L, 100L),
                        -1
                    )
                }
            }
        } else {
            Logger.tag("PlaySoundWithVibrateHelper")
            Logger.warn("unknown type")
        }
    }
}
