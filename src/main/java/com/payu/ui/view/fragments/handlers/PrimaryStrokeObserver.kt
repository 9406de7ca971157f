/*
 * Updates the primary field of a CardTenureHandler from Boolean focus values. Gaining focus
 * applies the configured primary stroke colour and hides primaryErrorText. Losing focus only
 * updates the stroke, so this observer never shows the error text again.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.ColorRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

class PrimaryStrokeObserver(
    @JvmField val activity: Activity,
    @JvmField val views: CardTenureHandler
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val isFocused = value as Boolean
        if (isFocused) {
            ViewUtils.updateStrokeColor(
                activity,
                views.primaryStrokeLayout,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                ColorRes.one_payu_colorPrimary
            )
            views.primaryErrorText?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(activity, views.primaryStrokeLayout)
        }
    }
}
