package com.elmedor.pigeon.infra.calendar

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R

/**
 * Asks whether to put [event] (a class) into the device calendar; on yes the [listener] gets the
 * permission and writes it.
 */
class CalendarDialog(
    private val activity: Activity,
    private val event: CalendarEvent,
    private val listener: CalendarListener,
) {
    fun show() {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(ResourceUtils.getString(R.string.tutor_add_calendar_dialog_title))
            .setMessage(event.title)
            .setPositiveButton(ResourceUtils.getString(R.string.tutor_add_calendar_dialog_confirm)) { dialog, _ ->
                dialog.dismiss()
                listener.onNeedPermission(event) { _, _ -> }
            }
            .setNegativeButton(ResourceUtils.getString(R.string.tutor_add_calendar_dialog_cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
        listener.onShow()
    }
}
