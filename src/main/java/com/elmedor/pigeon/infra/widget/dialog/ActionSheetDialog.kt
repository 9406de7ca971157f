package com.elmedor.pigeon.infra.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.pigeon.R

/**
 * A sheet of actions at the bottom of the screen with a cancel row under them. Tapping an action
 * closes the sheet and runs it.
 */
class ActionSheetDialog(private val context: Context) {

    /** The dialog that shows the sheet, and the column its actions go into. */
    class Builder(@JvmField val dialog: Dialog, @JvmField val itemContainer: LinearLayout)

    @JvmField
    val builder: Builder

    init {
        val content = LayoutInflater.from(context).inflate(R.layout.tutor_action_sheet_dialog, null)
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(content)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        content.setOnClickListener { dialog.dismiss() }
        content.findViewById<View>(R.id.action_sheet_cancel).setOnClickListener { dialog.dismiss() }
        builder = Builder(dialog, content.findViewById(R.id.action_sheet_items))
    }

    fun addItem(text: String, action: () -> Unit): ActionSheetDialog {
        val item = LayoutInflater.from(context).inflate(R.layout.tutor_action_sheet_item, builder.itemContainer, false) as TextView
        item.text = text
        item.setOnClickListener {
            builder.dialog.dismiss()
            action()
        }
        builder.itemContainer.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return this
    }

    /** Shows the sheet over the screen that [anchor] is on. */
    fun show(anchor: View?) {
        builder.dialog.show()
    }
}
