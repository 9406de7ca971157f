/*
 * Fills the shared message card for a session report: the session name when there is one, and the
 * session's time range on the next line.
 */
package com.elmedor.pigeon.messagebox.ui

import android.content.Context
import com.elmedor.pigeon.messagebox.MessageBoxPresenter
import com.elmedor.pigeon.messagebox.model.SessionReportMessageItem

/** A session report message: the session and its time. */
class SessionReportMessageItemView(context: Context) : MessageItemView(context) {
    fun bind(item: SessionReportMessageItem, presenter: MessageBoxPresenter?) {
        bindCommon(item, presenter)
        contentTv.text = listOfNotNull(item.sessionName, range(item.sessionStartTime, item.sessionEndTime)).joinToString("\n")
    }
}
