package com.elmedor.pigeon.module.lessonoverview.opensessions.data

import com.elmedor.pigeon.common.model.IData

/**
 * 公开课详细内容
 */
class OpenSessions(
    val comingList: List<OpenSessionItem> = emptyList(),
    val completedList: List<OpenSessionItem> = emptyList()
) : IData {

}
