/*
 * Shows or clears the error state of a CardNumTenureHandler field from a nullable String message.
 * A null message hides the error text and picks the stroke colour from the edit text's current
 * focus. Any other message, even an empty string, colours the stroke and the text with the error
 * colour and shows the message.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.ColorRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class ErrorMessageObserver(
    @JvmField val handler: CardNumTenureHandler,
    @JvmField val context: Context
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val errorMessage = value as String?
        if (errorMessage == null) {
            // A missing edit text counts as unfocused, so the stroke update gets no colour.
            val hasFocus = handler.editText?.hasFocus() ?: false
            if (hasFocus) {
                ViewUtils.updateStrokeColor(
                    context,
                    handler.strokeLayout,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    ColorRes.one_payu_colorPrimary
                )
            } else {
                ViewUtils.updateStrokeColor(context, handler.strokeLayout)
            }
            handler.errorText?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(context, handler.strokeLayout, ColorRes.payu_color_de350b)
            handler.errorText?.text = errorMessage
            handler.errorText?.visibility = View.VISIBLE
            handler.errorText?.setTextColor(ContextCompat.getColor(context, ColorRes.payu_color_de350b))
        }
    }
}
