/*
 * Routes offer-related emissions to four screens, chosen by selector. Selector 0 stores the
 * selected PaymentOption on CheckoutActivity, 1 reports an offer that could not be applied, 2 sets
 * a text, and any other selector toggles a view. Each branch expects its own value type.
 */
package com.payu.ui.view.activities

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event
import kotlin.Pair

/** Observer shared by several screens; [selector] tells which kind of screen [target] is. */
class OfferSnackbarObserver(@JvmField val target: Any, @JvmField val selector: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> (target as CheckoutActivity).apply {
                v = value as PaymentOption?
            }
            1 -> (target as com.payu.ui.view.fragments.a).apply {
                // Only the pair's first element is read; the second may be of any type.
                with(value as Pair<Event<Boolean>, *>) {
                    // Comparing with true also makes an already handled (null) event do nothing.
                    if (first.getContentIfNotHandled() == true) {
                        if (InternalConfig.selectedOfferInfo != null) {
                            // The snackbar appears only when an offer is selected. Its
                            // failureReason is preferred, with the generic not-applicable string
                            // as the fallback.
                            ViewUtils.showSnackBar(
                                InternalConfig.selectedOfferInfo?.failureReason
                                    ?: requireContext().getString(
                                        R.string.payu_offer_not_applicable_on_this
                                    ), R.drawable.verification, requireActivity(),
                                R.color.payu_color_FCE9E9
                            )
                        }
                        // This runs whenever the event is true, whether or not a snackbar was
                        // shown.
                        p?.F(false)
                    }
                }
            }
            2 -> (target as com.payu.ui.view.fragments.handlers.e).apply {
                // A null value leaves the TextView showing empty text.
                b?.text = value as String?
            }
            else -> (target as com.payu.ui.view.fragments.n).apply {
                val visible = value as Boolean
                // False uses GONE, so the view gives up its layout space.
                h?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}
