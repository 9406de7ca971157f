/*
 * Wraps a video widget's raw status code and turns it into a PlayStatus on demand.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 9])
data class LivePlayVideoWidgetStateData(
    val status: Int
) : WidgetStateData() {

    enum class PlayStatus(val value: Int) {
        INIT(0),
        PLAYING(1);
    }

    private var playStatus: PlayStatus? = null
    /**
     * Unknown codes, such as 5, fall back to INIT rather than failing.
     */
    fun playStatus() = playStatus ?: PlayStatus.values().find { it.value == status } ?: PlayStatus.INIT
}
