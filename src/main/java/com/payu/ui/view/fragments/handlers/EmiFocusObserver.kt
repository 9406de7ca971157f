/*
 * Restyles the EMI tenure input of an EmiTenureViewHolder when it receives a Boolean focus value.
 * On true it colours the container stroke from the configured primary colour, darkens the
 * installment and title texts and moves focus to focusTarget. On false it only calls the stroke
 * update with no colour, so the text colours stay as they were.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.ColorRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class EmiFocusObserver(
    @JvmField val context: Context,
    @JvmField val viewHolder: EmiTenureViewHolder
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Throws if the value is null or not a Boolean.
        val isFocused = value as Boolean
        if (isFocused) {
            ViewUtils.updateStrokeColor(
                context,
                viewHolder.inputContainer,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                ColorRes.one_payu_colorPrimary
            )
            viewHolder.installmentText?.setTextColor(
                ContextCompat.getColor(context, ColorRes.payu_color_0d1b2e)
            )
            viewHolder.titleText?.setTextColor(
                ContextCompat.getColor(context, ColorRes.payu_color_0d1b2e)
            )
            viewHolder.focusTarget?.requestFocus()
        } else {
            ViewUtils.updateStrokeColor(context, viewHolder.inputContainer)
        }
    }
}
