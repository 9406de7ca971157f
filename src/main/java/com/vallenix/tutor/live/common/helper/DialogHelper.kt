package com.vallenix.tutor.live.common.helper

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * The live room's confirm dialogs: a title, a message and up to two buttons, each given its action
 * first and its text second (the system's OK and Cancel when no text is given).
 */
object DialogHelper {

    @JvmStatic
    fun newBuilder(context: Context): Builder = Builder(context)

    @JvmStatic
    fun builder(context: Context): Builder = newBuilder(context)

    @JvmStatic
    fun createConfirmDialog(context: Context): Builder = newBuilder(context)

    class Builder(context: Context) : AlertDialog.Builder(context) {

        override fun setTitle(titleId: Int): Builder {
            super.setTitle(titleId)
            return this
        }

        fun setPositiveButton(action: (DialogInterface) -> Unit, text: CharSequence?): Builder {
            setPositiveButton(text ?: context.getString(android.R.string.ok)) { dialog, _ -> action(dialog) }
            return this
        }

        fun setPositiveButton(action: (DialogInterface) -> Unit): Builder = setPositiveButton(action, null)

        fun setNegativeButton(action: (DialogInterface) -> Unit, text: CharSequence?): Builder {
            setNegativeButton(text ?: context.getString(android.R.string.cancel)) { dialog, _ -> action(dialog) }
            return this
        }

        fun setNegativeButton(action: (DialogInterface) -> Unit): Builder = setNegativeButton(action, null)

        fun setCancelable(cancelable: Boolean, listener: DialogInterface.OnCancelListener?): Builder {
            setCancelable(cancelable)
            setOnCancelListener(listener)
            return this
        }

        fun build(): AlertDialog = create()
    }
}
