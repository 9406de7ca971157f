/*
 * Versioned holder of chat style items; the list may be null.
 */
package com.vallenix.tutor.live.module.chat.data

import com.elmedor.pigeon.common.model.BaseData

class ChatStyle(
    val version: Long = 0,
    val styleItems: List<ChatStyleItem>? = emptyList()
) : BaseData()
