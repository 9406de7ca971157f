package com.elmedor.pigeon.messagebox.ui

import android.content.Context
import com.elmedor.pigeon.messagebox.MessageBoxPresenter
import com.elmedor.pigeon.messagebox.model.StudyReportMessageItem

/** A study report message: the report's title and the period it covers. */
class StudyReportMessageItemView(context: Context) : MessageItemView(context) {
    fun bind(item: StudyReportMessageItem, presenter: MessageBoxPresenter?) {
        bindCommon(item, presenter)
        contentTv.text = listOfNotNull(item.reportTitle, range(item.startTime, item.endTime)).joinToString("\n")
    }
}
