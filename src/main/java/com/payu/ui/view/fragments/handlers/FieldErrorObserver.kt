/*
 * Mirrors a nullable error message onto the primary field of a CardTenureHandler. Null hides
 * primaryErrorText and calls the stroke update with no colour, while any non-null text, empty
 * included, is shown with the error stroke colour.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.ColorRes
import com.payu.ui.model.utils.ViewUtils

class FieldErrorObserver(@JvmField val activity: Activity, @JvmField val views: CardTenureHandler) : Observer<Any?> {
    
    override fun onChanged(value: Any?) {
        // Throws if a non-String value arrives.
        val errorMessage = value as String?
        if (errorMessage == null) {
            ViewUtils.updateStrokeColor(activity, views.primaryStrokeLayout)
            views.primaryErrorText?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(activity, views.primaryStrokeLayout, ColorRes.payu_color_de350b)
            views.primaryErrorText?.visibility = View.VISIBLE
            views.primaryErrorText?.text = errorMessage
        }
    }
}
