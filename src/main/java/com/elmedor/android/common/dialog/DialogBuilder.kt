/*
 * A keep-open button is registered with no listener so the dialog still creates it, while its real
 * listener is stored in a map keyed by the button constant. When the created dialog is shown,
 * create's show listener swaps that button's click handler for one that calls the stored listener
 * without closing the dialog.
 */
package com.elmedor.android.common.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * The app's confirm dialog: title, message and up to two buttons. A button given `dismiss = false`
 * leaves the dialog open after its listener runs.
 */
class DialogBuilder(context: Context) : AlertDialog.Builder(context) {

    private var dialog: AlertDialog? = null
    private val keepOpen = HashMap<Int, DialogInterface.OnClickListener?>()

    fun setNegativeButton(text: CharSequence?): DialogBuilder {
        setNegativeButton(text, null)
        return this
    }

    fun setPositiveButton(text: CharSequence?, dismiss: Boolean, listener: DialogInterface.OnClickListener?): DialogBuilder {
        if (dismiss) setPositiveButton(text, listener) else {
            setPositiveButton(text, null)
            keepOpen[DialogInterface.BUTTON_POSITIVE] = listener
        }
        return this
    }

    fun setNegativeButton(text: CharSequence?, dismiss: Boolean, listener: DialogInterface.OnClickListener?): DialogBuilder {
        if (dismiss) setNegativeButton(text, listener) else {
            setNegativeButton(text, null)
            keepOpen[DialogInterface.BUTTON_NEGATIVE] = listener
        }
        return this
    }

    override fun create(): AlertDialog {
        val created = super.create()
        if (keepOpen.isNotEmpty()) {
            created.setOnShowListener {
                keepOpen.forEach { (which, listener) ->
                    created.getButton(which)?.setOnClickListener { listener?.onClick(created, which) }
                }
            }
        }
        dialog = created
        return created
    }

    fun build(): AlertDialog = create()
}
