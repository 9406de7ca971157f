/*
 * Shows a dialog saying the account is forbidden, and closes the calling activity once the user
 * confirms it.
 */
package com.elmedor.pigeon.module.base.user.helper

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import com.elmedor.android.common.dialog.DialogBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R

object AccountForbiddenDialog {
    @JvmStatic
    fun showForbiddenDialog(activity: Activity, message: String) {
        // An empty message falls back to the default forbidden-list text, so the dialog never
        // shows blank.
        val message1 = if (TextUtils.isEmpty(message)) ResourceUtils.getString(
            R.string.tutor_account_in_forbid_list
        ) else message
        val builder = DialogBuilder(activity)
        builder.setMessage(message1)
        builder.setPositiveButton(
            ResourceUtils.getString(R.string.tutor_confirm_dialog_ok),
            false
        ) { dialog: DialogInterface, _ ->
            dialog.dismiss()
            // Confirming leaves the whole screen, not just the dialog.
            activity.finish()
        }
        builder.show()
    }
}
