/*
 * Fetches one page of messages through the presenter's repository, flags each point where the
 * message time changes, and reports the page or an API error through the callbacks; on the first
 * page it also marks the first message read in a separate coroutine.
 */
package com.elmedor.pigeon.messagebox

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.messagebox.model.BaseMessageItem
import kotlinx.coroutines.launch

suspend fun MessageBoxPresenter.loadPage(
    cursor: String?,
    pageSize: Int,
    onLoaded: ((List<BaseMessageItem>, String?, Boolean) -> Unit)?,
    onError: ((TutorApiException) -> Unit)?
) {
    try {
        val pageInfo = repository.fetchPage(cursor, pageSize)
        val msgList = pageInfo.list
        // This starts at 0, so the first item is flagged unless its time is 0; for example, times
        // 5, 5, 7 flag the first and third items.
        var lastTime = 0L
        msgList.forEach {
            if (lastTime != it.messageTime) {
                lastTime = it.messageTime
                it.showDayTime = true
            }
        }
        onLoaded?.invoke(msgList, pageInfo.endCursor, pageInfo.hasMore())
        // A null, blank or "0" cursor means the first page, and only then is a read mark sent,
        // after onLoaded has run.
        if (cursor.isNullOrBlank() || cursor == "0") {
            val lastMsgId = msgList.firstOrNull()?.messageId ?: 0L
            launch {
                // 告诉服务器最新消息是已读消息
                if (lastMsgId > 0L) {
                    try {
                        repository.markRead(lastMsgId)
                    } catch (exception: TutorApiException) {
                        // Failures are ignored
                    }
                }
            }
        }
    } catch (exception: TutorApiException) {
        // Only API errors from the fetch reach onError; the mark-read coroutine swallows its own
        // failures.
        onError?.invoke(exception)
    }
}
