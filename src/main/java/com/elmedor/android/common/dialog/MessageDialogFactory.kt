package com.elmedor.android.common.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.TextView
import com.elmedor.android.common.R

/** The app's message dialog: a spinner over one line of text (tutor_tv_dialog_msg), shown at once. */
object MessageDialogFactory {
    /** Null when the activity is gone or finishing. */
    @JvmStatic
    fun create(activity: Activity?, message: CharSequence?, cancelable: Boolean): Dialog? {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return null
        return Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.tutor_dialog_message)
            findViewById<TextView>(R.id.tutor_tv_dialog_msg).text = message
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            show()
        }
    }
}
