/*
 * Routes LiveData updates to one of four screens. The integer kind given at construction picks the
 * handler, and the handler casts the target and the value to the types it expects. If kind, target
 * and value type do not match, a ClassCastException is thrown at the first change. Kind 0 and the
 * default kind each show a snackbar, kind 1 stores an amount on the add-card fragment, and kind 2
 * can dismiss the tenure bottom sheet.
 */
package com.payu.ui.view.activities

import androidx.lifecycle.Observer
import com.payu.ui.ColorRes
import com.payu.ui.DrawableRes
import com.payu.ui.StringRes
import com.payu.ui.model.models.SnackBarModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.AddCardFragment
import com.payu.ui.view.fragments.EmiTenureFragment
import com.payu.ui.view.fragments.ValidationFragment
import com.payu.ui.viewmodel.Event

/**
 * One observer class shared by several screens; [kind] selects which target handles the value.
 */
class ViewModelObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CheckoutActivity
                val model = o as SnackBarModel?
                if (model != null) {
                    ViewUtils.showSnackBar(model.message, model.icon, activity)
                }
            }
            1 -> (target as AddCardFragment).amount = o as Double?
            2 -> {
                val fragment = target as EmiTenureFragment
                // Casting a null value to Boolean throws, so this observer needs a non-null value.
                // The sheet is dismissed only on true.
                if (o as Boolean) {
                    fragment.bottomSheet?.dismiss()
                }
            }
            else -> {
                val fragment = target as ValidationFragment
                val pair = o as Pair<*, *>
                // The snackbar is shown only when the event content is exactly true. False or null
                // content leaves the screen unchanged.
                if ((pair.first as Event<*>).getContentIfNotHandled() == true) {
                    val second = pair.second as String?
                    ViewUtils.showSnackBar(
                        second ?: fragment.requireContext().getString(StringRes.payu_please_try_another_payment),
                        DrawableRes.verification,
                        fragment.requireActivity(),
                        ColorRes.payu_color_FCE9E9
                    )
                }
            }
        }
    }
}
