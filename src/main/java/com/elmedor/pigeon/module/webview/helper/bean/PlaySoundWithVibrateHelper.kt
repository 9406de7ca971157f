package com.elmedor.pigeon.module.webview.helper.bean

import android.media.MediaPlayer

/**
 * The player that the page's sounds share, made on the first play.
 */
internal object PlaySoundWithVibrateHelper {
    var mediaPlayer: MediaPlayer? = null
}
