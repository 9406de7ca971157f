/*
 * Lesson product and variant ids; both default to zero.
 */
package com.vallenix.tutor.live.module.liveBoat.model

import com.elmedor.pigeon.common.model.IData

data class LessonProduct(
    val productId: Int = 0,
    val variantId: Int = 0
) : IData
