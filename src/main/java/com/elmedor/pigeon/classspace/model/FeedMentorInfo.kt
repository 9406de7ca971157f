/*
 * Holds a mentor's nickname, text and image link, empty by default.
 */
package com.elmedor.pigeon.classspace.model

import com.elmedor.pigeon.common.model.IData

class FeedMentorInfo(
    val nickname: String? = "",
    val text: String? = "",
    val imageUrl: String? = ""
) : IData
