package com.elmedor.pigeon.module.userStart.fresh.bcdialog

import android.app.Dialog
import android.content.DialogInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.elmedor.pigeon.helper.HomePopupHelper
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.module.notification.NotificationPermissionDialog
import com.elmedor.pigeon.module.userStart.fresh.api.FreshUserApi
import com.elmedor.pigeon.module.userStart.fresh.data.BCFreshUserSchedule
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Coroutines launched here run on the main thread, so dialog code can touch the UI, and they are
 * cancelled when the activity is destroyed.
 */
internal class BCFreshUserHelper(val activity: BaseActivity) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    internal val api by lazy {
        FreshUserApi()
    }

    private var job: Job = Job()

    private var dialog: Dialog? = null

    init {
        // Cancel pending work and close the dialog together with the activity
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                job.cancel()
                dialog?.dismiss()
            }
        })
    }

    internal fun showScheduleDialog(
        schedule: BCFreshUserSchedule, function: (CalendarEvent, (Boolean) -> Unit) -> Unit
    ) {
        // A null or empty schedule list shows no dialog and leaves the popup time unchanged.
        val schedules = schedule.schedules ?: return
        if (schedules.isNotEmpty()) {
            dialog = BCFreshUserDialog(activity, schedule, function) {
                NotificationPermissionDialog.showIfNeeded(activity)
            }
            dialog?.show()
            // Set only after a dialog is actually shown.
            HomePopupHelper.lastPopupShownTime = System.currentTimeMillis()
        }
    }

    /**
     * Called from the home screen for a fresh user. No dialog is shown from here yet: the dismiss
     * callback runs at once so the home popup queue goes on.
     */
    internal fun showFreshUserDialog(onDismiss: DialogInterface.OnDismissListener) {
        onDismiss.onDismiss(dialog)
    }

}
