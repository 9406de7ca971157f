/*
 * Applies a nullable error message to the secondary field of a CardTenureHandler. Null hides
 * secondaryErrorText and calls the stroke update with no colour, while any non-null text, even an
 * empty one, is shown in the error stroke colour. The text colour itself is never set here.
 */
package com.payu.ui.view.fragments.handlers

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.ColorRes
import com.payu.ui.model.utils.ViewUtils

class SecondaryErrorObserver(@JvmField val activity: Activity, @JvmField val views: CardTenureHandler) : Observer<Any?> {
    
    override fun onChanged(value: Any?) {
        val errorMessage = value as String?
        if (errorMessage == null) {
            ViewUtils.updateStrokeColor(activity, views.secondaryStrokeLayout)
            views.secondaryErrorText?.visibility = View.GONE
        } else {
            ViewUtils.updateStrokeColor(activity, views.secondaryStrokeLayout, ColorRes.payu_color_de350b)
            views.secondaryErrorText?.visibility = View.VISIBLE
            views.secondaryErrorText?.text = errorMessage
        }
    }
}
