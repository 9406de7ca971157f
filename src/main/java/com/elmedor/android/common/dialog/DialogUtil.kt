/*
 * Creates and shows indeterminate progress dialogs. createLoadingDialog only builds and configures
 * one; showProgressDialog adds the context checks and shows it, and the remaining methods call it
 * with fixed arguments.
 */
package com.elmedor.android.common.dialog

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context

/** Loading dialogs: a spinner with an optional message. */
object DialogUtil {

    /** A loading dialog, not yet shown. */
    @JvmStatic
    @JvmOverloads
    fun createLoadingDialog(context: Context, message: CharSequence?, cancelable: Boolean = false): Dialog =
        ProgressDialog(context).apply {
            isIndeterminate = true
            setMessage(message)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
        }

    /** Shows a loading dialog; null when the context is gone or its activity is finishing. */
    @JvmStatic
    @JvmOverloads
    fun showProgressDialog(context: Context?, message: CharSequence?, cancelable: Boolean = false): Dialog? {
        context ?: return null
        // Only an Activity context is checked for finishing or destroyed; other contexts go on to
        // show.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return null
        return createLoadingDialog(context, message, cancelable).also { it.show() }
    }

    @JvmStatic
    fun showProgress(context: Context, message: CharSequence?, cancelable: Boolean): Dialog =
        showProgressDialog(context, message, cancelable) ?: createLoadingDialog(context, message, cancelable)

    @JvmStatic
    fun showLoadingDialog(context: Context?, message: CharSequence?, cancelable: Boolean): Dialog? =
        showProgressDialog(context, message, cancelable)

    @JvmStatic
    fun showLoading(context: Context?, message: CharSequence?): Dialog? = showProgressDialog(context, message, false)

    @JvmStatic
    fun showLoading(context: Context?, cancelable: Boolean): Dialog? = showProgressDialog(context, null, cancelable)
}
