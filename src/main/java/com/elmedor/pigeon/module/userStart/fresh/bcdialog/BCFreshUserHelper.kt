package com.elmedor.pigeon.module.userStart.fresh.bcdialog

import android.app.Dialog
import android.content.DialogInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.elmedor.pigeon.helper.HomePopupHelper
import com.elmedor.pigeon.infra.activity.BaseActivity
import androidx.core.app.ActivityCompat
import com.elmedor.pigeon.activity.HomeActivityPermissionsDispatcher
import com.elmedor.pigeon.infra.calendar.AddCalendarEventsResult
import com.elmedor.pigeon.infra.calendar.CalendarEvent
import com.elmedor.pigeon.infra.calendar.CalendarHelper
import com.elmedor.pigeon.module.notification.NotificationPermissionDialog
import com.elmedor.pigeon.module.userStart.fresh.api.FreshUserApi
import com.elmedor.pigeon.module.userStart.fresh.data.BCFreshUserSchedule
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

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

    private var dismissListener: DialogInterface.OnDismissListener? = null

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
            dialog?.setOnDismissListener(dismissListener)
            dialog?.show()
            // Set only after a dialog is actually shown.
            HomePopupHelper.lastPopupShownTime = System.currentTimeMillis()
        }
    }

    /**
     * Called from the home screen for a fresh user: loads the first classes and shows them; a
     * class the user taps goes into the calendar once the calendar permission is granted. The
     * fresh-user check is marked done when the schedule request ends (loadSchedule); [onDismiss]
     * runs when the dialog closes.
     */
    internal fun showFreshUserDialog(onDismiss: DialogInterface.OnDismissListener) {
        dismissListener = onDismiss
        loadSchedule { event, callback -> addCalendarEvent(event, callback) }
    }

    /**
     * Adds [event] to the calendar now if the calendar permissions are granted, else asks for them
     * (request code 0, answered in HomeActivity.onRequestPermissionsResult).
     */
    private fun addCalendarEvent(event: CalendarEvent, callback: (Boolean) -> Unit) {
        val add = {
            launch {
                callback(CalendarHelper.addEvents(listOf(event)) == AddCalendarEventsResult.ALL_SUCCESS)
            }
            Unit
        }
        val permissions = HomeActivityPermissionsDispatcher.PERMISSIONS
        if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
            add()
        } else {
            HomeActivityPermissionsDispatcher.pendingRequest = object : GrantableRequest {
                override fun grant() = add()
                override fun proceed() = ActivityCompat.requestPermissions(activity, permissions, 0)
                override fun cancel() = callback(false)
            }
            ActivityCompat.requestPermissions(activity, permissions, 0)
        }
    }

}
