package com.elmedor.pigeon.module.operation

import com.elmedor.pigeon.common.model.IData

// 弹窗记录
data class PopupRecord(
    val id: Int = 0,
    var lastShownTime: Long = 0,
    var shownTimes: Int = 0,
) : IData
