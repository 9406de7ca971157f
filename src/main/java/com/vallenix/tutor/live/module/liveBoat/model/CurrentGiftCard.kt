/*
 * Gift card data; its image key and subtitle lines become display values on every read.
 */
package com.vallenix.tutor.live.module.liveBoat.model

import com.bramenia.android.oss.TutorOSS
import com.elmedor.pigeon.common.model.IData

open class CurrentGiftCard(
    val id: Int = 0,
    val imageId: String? = "",
    val title: String? = "",
    val subtitles: List<String>? = null) : IData {

    val imageUri: String?
        get() = imageId?.let { TutorOSS.Companion.getInstance().getUrl(it) }

    /**
     * Example: ["Line A", "Line B"] yields "Line A\nLine B"; a null list gives null.
     */
    val subtitle: String?
        get() = subtitles?.joinToString(separator = "\n")

}
