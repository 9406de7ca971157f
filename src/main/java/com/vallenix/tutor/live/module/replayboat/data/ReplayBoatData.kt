/*
 * A server response model holding an image id and a jump URL, both nullable.
 */
package com.vallenix.tutor.live.module.replayboat.data

import com.elmedor.pigeon.common.model.BaseData

class ReplayBoatData(
    val imageId: String? = null,
    val jumpUrl: String? = null
) : BaseData()
