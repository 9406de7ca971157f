/*
 * Reacts to coupon and input-limit emissions on three screens, chosen by selector. Selector 0
 * shows a coupon error on CheckoutActivity, 1 shows a tenure-revisit snackbar, and any other
 * selector caps an input's length.
 */
package com.payu.ui.view.activities

import android.text.InputFilter
import android.widget.TextView
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event
import kotlin.Pair

/** Observer shared by several screens; [selector] tells which kind of screen [target] is. */
class CouponErrorObserver(@JvmField val target: Any, @JvmField val selector: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> (target as CheckoutActivity).apply {
                // Nothing happens when getContentIfNotHandled returns null or when the pair's
                // first flag is false.
                with(value as Event<Pair<Boolean, String?>>) {
                    getContentIfNotHandled()?.run {
                        val isRetryPaymentFailed = first
                        if (isRetryPaymentFailed) {
                            // The message in second is used when present; when it is null, the
                            // generic invalid-coupon string is shown instead.
                            k?.findViewById<TextView>(R.id.tvCouponError)?.text =
                                second ?: getString(R.string.this_coupon_is_invalid)
                        }
                    }
                }
            }
            1 -> (target as com.payu.ui.view.fragments.a).apply {
                // The emitted value is not inspected, so every emission shows this snackbar on the
                // host activity.
                ViewUtils.showSnackBar(
                    requireContext().resources.getString(R.string.payu_tenure_revisit_message),
                    R.drawable.payu_emi, requireActivity()
                )
            }
            else -> (target as com.payu.ui.view.fragments.n).apply {
                // The limit replaces all existing filters on p with a single LengthFilter; for
                // example, 6 allows at most six characters.
                val passLimit = value as Int?
                p?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(passLimit!!))
            }
        }
    }
}
