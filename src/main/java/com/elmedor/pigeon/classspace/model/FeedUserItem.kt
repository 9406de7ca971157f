/*
 * Open base describing a user by id, nickname and avatar link.
 */
package com.elmedor.pigeon.classspace.model

import com.elmedor.pigeon.common.model.IData

open class FeedUserItem(
    val id: Int = 0,
    val nickname: String? = "",
    val avatar: String? = "",
) : IData
