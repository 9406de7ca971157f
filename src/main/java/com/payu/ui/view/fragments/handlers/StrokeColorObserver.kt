/*
 * Colours the stroke of a CardNumTenureHandler field from Boolean focus values: focused passes the
 * configured primary colour with its resource, and unfocused calls the update with no colour.
 * Unlike ErrorMessageObserver, it never touches the error text.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import androidx.lifecycle.Observer
import com.payu.ui.ColorRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class StrokeColorObserver(@JvmField val context: Context, @JvmField val handler: CardNumTenureHandler) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A null value throws here.
        val isFocused = value as Boolean
        if (isFocused) {
            ViewUtils.updateStrokeColor(
                context,
                handler.strokeLayout,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                ColorRes.one_payu_colorPrimary
            )
        } else {
            ViewUtils.updateStrokeColor(context, handler.strokeLayout)
        }
    }
}
