/*
 * Implements NotificationView by showing messages as toasts and, in dismissDialog, building a
 * confirm/cancel dialog about do-not-disturb. The buttons only record the user's choice in a local
 * flag and dismiss; the dismiss listener then reads that flag and, if the user confirmed, opens
 * the system notification listener settings.
 */
package com.vallenix.tutor.live.module.notification

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.common.helper.DialogHelper
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import java.lang.ref.WeakReference

class NoDisturbDialogView @JvmOverloads constructor(
    context: Context
) : NotificationView {
    @JvmField
    val contextRef: WeakReference<Context> = WeakReference(context)

    override fun showMessage(msg: String) {
        ToastUtils.show(msg)
    }

    override fun dismissDialog() {
        val context = contextRef.get() ?: return
        var toSetting = false
        val dialogBuilder = DialogHelper.newBuilder(context)
        dialogBuilder.setTitle(ResourceUtils.getString(StringResourceIds.live_do_not_disturb_dialog_title))
        dialogBuilder.setMessage(ResourceUtils.getString(StringResourceIds.live_do_not_disturb_dialog_message))
        dialogBuilder.setPositiveButton {
            toSetting = true
            it.dismiss()
        }
        dialogBuilder.setNegativeButton {
            toSetting = false
            it.dismiss()
        }
        // Opens the notification listener settings once the user confirmed
        val onDismiss: (DialogInterface) -> Unit = {
            if (toSetting) {
                with(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Started only when an activity resolves the intent; both the resolve and the
                    // start go through NotificationListenerObservable's context, not the dialog's
                    // context.
                    if (resolveActivity(
                            NotificationListenerObservable.getContext().packageManager
                        ) != null
                    ) {
                        NotificationListenerObservable.getContext().startActivity(this)
                    }
                }
            }
        }
        dialogBuilder.setOnDismissListener { onDismiss(it) }
        dialogBuilder.show()
    }

    /**
     * Left empty, so this view shows no checked state.
     */
    override fun setDoNotDisturbChecked(checked: Boolean) {}
}
