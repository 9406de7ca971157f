package com.elmedor.pigeon.classspace.model

import com.elmedor.pigeon.common.model.IData

/**
 * The button of a feed: its text and the route it opens.
 */
class FeedAction(
    val text: String? = "",
    val url: String? = ""
) : IData
