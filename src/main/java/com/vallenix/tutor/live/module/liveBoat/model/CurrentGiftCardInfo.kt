/*
 * Bundles a current gift card, its teacher and a countdown end timestamp in milliseconds, which is
 * checked against the TimeUtils clock for validity.
 */
package com.vallenix.tutor.live.module.liveBoat.model

import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.common.model.IData

open class CurrentGiftCardInfo(
    val countDownTime: Long = 0,
    val teacher: GiftsTeacher? = null,
    val gift: CurrentGiftCard? = null) : IData {

    /**
     * Debug text only; a missing gift or teacher shows as null through the string templates.
     */
    fun getDetails(): String {
        return "id:" +
                "${gift?.imageId}, teacher=${teacher?.avatar}, end=$countDownTime"
    }

    // Valid only with at least 3 seconds left before the countdown ends
    val valid: Boolean
        get() = gift != null &&
                teacher != null &&
                (countDownTime - TimeUtils.currentTimeMillis()) >= 3000L

}
