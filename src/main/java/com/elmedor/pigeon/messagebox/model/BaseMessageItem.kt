package com.elmedor.pigeon.messagebox.model

import com.elmedor.pigeon.common.model.BaseData

open class BaseMessageItem(
    private val messageType: String? = null,
    val messageId: Long = 0,
    val messageTime: Long = 0,
    val title: String? = null,
    val jumpUrl: String? = null,
) : BaseData() {
    // The raw type string is kept under its serialized name and mapped to the enum on access.
    fun getMessageType(): MessageType = MessageType.fromString(messageType)

    @Transient
    var showDayTime = false
}
