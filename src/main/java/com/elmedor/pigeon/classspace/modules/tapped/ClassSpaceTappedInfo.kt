package com.elmedor.pigeon.classspace.modules.tapped

import com.elmedor.pigeon.classspace.model.FeedUserItem
import com.elmedor.pigeon.common.model.IData

/**
 * The class's claps: how many, whether the user clapped today, and the latest clappers.
 */
class ClassSpaceTappedInfo(
    val tappedCount: Int = 0,
    val tapped: Boolean = false,
    val users: List<FeedUserItem>? = null
) : IData
