/*
 * Builds one tappable row for each string of optionsRes when a value is set; a tap submits that
 * option through the delegate and shows the message the callback returns.
 */
package com.elmedor.pigeon.usercollect.ui.select

import android.content.Context
import android.view.View
import android.widget.TextView
import com.elmedor.pigeon.usercollect.ui.UserInfoView

/** A step that picks one of [optionsRes]: a tap on an option submits it. */
abstract class UserInfoSelectView(context: Context) : UserInfoView(context) {
    protected abstract val optionsRes: Int

    override fun setValue(value: String?) {
        binding.optionsContainer.visibility = View.VISIBLE
        // Clears earlier rows, so binding again rebuilds the list instead of appending a second
        // copy.
        binding.optionsContainer.removeAllViews()
        for (option in resources.getStringArray(optionsRes)) {
            val row = TextView(context)
            row.text = option
            row.isSelected = option == value
            row.setPadding(0, 24, 0, 24)
            row.setOnClickListener {
                viewDelegate?.onUserInfoInputFinished(option) { message -> binding.errorMsgView.text = message }
            }
            binding.optionsContainer.addView(row)
        }
    }
}
