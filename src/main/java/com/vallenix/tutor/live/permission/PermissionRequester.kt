/*
 * Shows a permission rationale in a dialog whose buttons report the user's choice to the action:
 * the apply-mic button passes true and cancel passes false.
 */
package com.vallenix.tutor.live.permission

import android.app.Activity
import com.elmedor.android.common.dialog.DialogBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.helper.PermissionRationaleAction

/** Shows the rationale of a permission; the action gets whether the user agreed. */
class PermissionRequester(private val activity: Activity) {
    fun request(action: PermissionRationaleAction) {
        // The dialog is not cancelable, so it closes only through one of its buttons, which always
        // calls the action.
        DialogBuilder(activity)
            .setMessage(action.tip)
            .setPositiveButton(ResourceUtils.getString(StringResourceIds.live_apply_mic)) { _, _ -> action(true) }
            .setNegativeButton(ResourceUtils.getString(StringResourceIds.live_cancel)) { _, _ -> action(false) }
            .setCancelable(false)
            .show()
    }
}
