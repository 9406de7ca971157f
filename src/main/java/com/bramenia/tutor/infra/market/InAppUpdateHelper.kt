/*
 * Drives Play in-app updates for one activity. onUpdateInfoFetched starts a flexible (0) or
 * immediate (1) flow, and the two onResume methods take up that flow again when the screen
 * returns. Every path reports to onResult a source tag ("startUpdate" or "onActivityResume") and
 * the type now in effect, or -1. updateType lives in the preference store and pendingUpdate lives
 * in the companion, so both outlast this helper instance. During a flexible download the install
 * listener waits for the download to finish, then shows an indefinite snackbar whose restart
 * action calls completeUpdate and clears both values.
 */
package com.bramenia.tutor.infra.market

import android.app.Activity
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Play in-app update for the home screen. The update type chosen by the version check is kept in
 * the "in_app_update_type" preference (0: flexible, 1: immediate, -1: none), so that an update
 * started before is resumed when the screen comes back.
 */
class InAppUpdateHelper(val activity: Activity) {
    /**
     * Created on first use, so constructing the helper does not touch Play.
     */
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(activity) }

    /** Starts the update flow when Play has an update of that type, else reports -1. */
    fun onUpdateInfoFetched(info: AppUpdateInfo, type: Int, onResult: (String, Int) -> Unit) {
        // If either check fails, -1 is reported and the stored type is left unchanged.
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(type)) {
            onResult("startUpdate", -1)
            return
        }
        // Stored before the flow starts, so a later resume knows which onResume method applies
        // even if the flow is cut off.
        updateType = type
        if (type == 0) {
            // Only the flexible type registers the install listener; an immediate update is taken
            // up again through onResumeImmediateUpdate instead.
            appUpdateManager.registerListener(installListener)
        }
        startUpdateFlow(info, type, "startUpdate", onResult)
    }

    /** An immediate update that was cut off goes on; otherwise the update is over. */
    fun onResumeImmediateUpdate(info: AppUpdateInfo, onResult: (String, Int) -> Unit) {
        // This availability means an immediate flow was started and not finished, so it is started
        // again as type 1.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startUpdateFlow(info, 1, "onActivityResume", onResult)
        } else {
            updateType = -1
            onResult("onActivityResume", -1)
        }
    }

    /** A flexible update downloaded meanwhile asks for the restart that installs it. */
    fun onResumeFlexibleUpdate(info: AppUpdateInfo, onResult: (String, Int) -> Unit, onDownloaded: () -> Unit) {
        when (info.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                // Kept in the companion before the restart prompt appears.
                pendingUpdate = info
                onDownloaded()
                showRestart()
                onResult("onActivityResume", 0)
            }
            // Still in progress: the stored flexible type is kept and no prompt is shown yet, so a
            // later resume checks again.
            InstallStatus.DOWNLOADING, InstallStatus.PENDING, InstallStatus.INSTALLING -> onResult("onActivityResume", 0)
            else -> {
                // Any other status, such as FAILED or CANCELED, ends the update and stores -1.
                updateType = -1
                onResult("onActivityResume", -1)
            }
        }
    }

    private fun startUpdateFlow(info: AppUpdateInfo, type: Int, from: String, onResult: (String, Int) -> Unit) {
        try {
            // REQUEST_CODE 1101 identifies this flow's outcome when it comes back to the activity
            // as an activity result.
            appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.newBuilder(type).build(), REQUEST_CODE)
            // Reported as started right after the call; the user's later choice arrives through
            // the activity result, not here.
            onResult(from, type)
        } catch (e: Exception) {
            Logger2.tag("InAppUpdateHelper")
            Logger2.error(e, "")
            // A launch failure is logged and reported as -1, but the stored type is left as it
            // was.
            onResult(from, -1)
        }
    }

    /**
     * Held in a property so the same instance goes to registerListener and unregisterListener; the
     * lambda names itself to unregister.
     */
    private val installListener: InstallStateUpdatedListener = InstallStateUpdatedListener { state ->
        val status = state.installStatus()
        // Stops listening once the screen is going away or the install has reached an end state,
        // so the listener does not outlive the activity.
        if (activity.isFinishing || activity.isDestroyed ||
            status == InstallStatus.INSTALLED || status == InstallStatus.FAILED || status == InstallStatus.CANCELED
        ) {
            appUpdateManager.unregisterListener(installListener)
            return@InstallStateUpdatedListener
        }
        if (status == InstallStatus.DOWNLOADED) {
            appUpdateManager.unregisterListener(installListener)
            // The fresh info arrives asynchronously, so pendingUpdate may still be null when the
            // snackbar is shown.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { pendingUpdate = it }
            showRestart()
        }
    }

    private fun showRestart() {
        // Without a content view there is nowhere to show the snackbar, and no restart prompt is
        // given.
        val content = activity.findViewById<android.view.View>(android.R.id.content) ?: return
        Snackbar.make(content, R.string.tutor_in_app_update_downloaded, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.tutor_in_app_update_restart) {
                Logger2.tag("InAppUpdateHelper")
                Logger2.debug("user clicked restart in PopupSnackbar")
                // Installs the downloaded update; the stored state is cleared so the next resume
                // does not prompt again.
                appUpdateManager.completeUpdate()
                pendingUpdate = null
                updateType = -1
            }
            .show()
    }

    companion object {
        const val REQUEST_CODE = 1101
        private const val KEY_UPDATE_TYPE = "in_app_update_type"

        @JvmField
        var pendingUpdate: AppUpdateInfo? = null

        /**
         * Each read and write goes to PrefStore, so the value survives process restarts; it reads
         * -1 when never set.
         */
        @JvmStatic
        var updateType: Int
            get() = PrefStore.getInstance().getInt(KEY_UPDATE_TYPE, -1)
            set(value) {
                PrefStore.getInstance().putInt(KEY_UPDATE_TYPE, value)
            }
    }
}
