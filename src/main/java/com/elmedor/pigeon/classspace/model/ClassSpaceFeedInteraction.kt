package com.elmedor.pigeon.classspace.model

import com.elmedor.pigeon.common.model.IData

/**
 * One user's emoji on a feed; emoji is an EmojiType desc.
 */
class ClassSpaceFeedInteraction(
    val userId: Int = 0,
    val nickname: String? = "",
    val emoji: String? = ""
) : IData
