/*
 * Holds a promotion's image, jump link, name, quick-pay end time and seat settings, plus a private
 * status code read through state().
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 11])
data class LiveBoatStateWidgetData(
        private val status: Int = State.END.value,
        val imageId: String? = "" ,
        val imageWidth: Int,
        val imageHeight: Int,
        val jumpUrlV2: String? = "",
        val promotionName: String? = "",
        val quickPayEndTime: Long = 0,
        val seatsControlOpened: Boolean = false,
        val seatsPercent: Int = 0
        ) : WidgetStateData() {

    enum class State(val value: Int) {
        START(1),
        END(2),
    }

    /**
     * Unknown status codes fall back to END, the same as the default status.
     */
    fun state(): State = State.values().firstOrNull {
        it.value == status
    } ?: State.END


}
