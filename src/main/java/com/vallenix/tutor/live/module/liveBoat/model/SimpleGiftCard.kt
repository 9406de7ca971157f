/*
 * Gift card whose imageUri resolves imageId through TutorOSS on each read; null when imageId is
 * null.
 */
package com.vallenix.tutor.live.module.liveBoat.model

import com.bramenia.android.oss.TutorOSS
import com.elmedor.pigeon.common.model.IData

open class SimpleGiftCard(val id: Int = 0,
                          val imageId: String? = "") : IData {

    val imageUri: String? get() = imageId?.let { TutorOSS.getInstance().getUrl(it) }
}
