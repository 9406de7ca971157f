/*
 * Carries a daily message's text and image link for one day start.
 */
package com.elmedor.pigeon.classspace.model

import com.elmedor.pigeon.common.model.IData

class FeedDailyMessageInfo(
    val dayStartTime: Long = 0L,
    val text: String? = "",
    val imageUrl: String? = ""
) : IData
