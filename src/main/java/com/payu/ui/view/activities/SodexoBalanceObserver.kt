/*
 * Handles balance and option emissions for four screens, chosen by selector. Selector 0 does one
 * a0() on CheckoutActivity and pops c0, 1 recolors a text, 2 copies an EMI option list, and the
 * last branch opens a load-and-pay bottom sheet for a Sodexo card. That last path runs only for a
 * true event from getContentIfNotHandled, a card with a non-null balance, and a payment amount
 * that parses as a double.
 */
package com.payu.ui.view.activities

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.ClwBottomSheetHandler
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.fragments.k1
import com.payu.ui.viewmodel.Event
import java.util.ArrayList
import kotlin.Pair
import kotlin.text.toDoubleOrNull

/** Observer shared by several screens; [selector] tells which kind of screen [target] is. */
class SodexoBalanceObserver(@JvmField val target: Any, @JvmField val selector: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> (target as CheckoutActivity).apply {
                if (value as Boolean) {
                    supportFragmentManager.a0()
                    // The isNotEmpty check keeps pop from being called on an empty c0.
                    if (c0.isNotEmpty()) c0.pop()
                }
            }
            1 -> (target as com.payu.ui.view.fragments.a).apply {
                // value must be a color resource id; it is resolved against the fragment's
                // context.
                l_2?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), value as Int
                    )
                )
            }
            2 -> (target as com.payu.ui.view.fragments.f).apply {
                // p is replaced by a new list even when value is null, so a null emission leaves p
                // empty.
                p = ArrayList()
                (value as ArrayList<EMIOption>?)?.forEach {
                    // Each option is added as its clone, in the emitted order.
                    p?.add(it.clone() as EMIOption)
                }
            }
            else -> (target as com.payu.ui.view.fragments.k).apply {
                with(value as Pair<Event<Boolean>, SodexoCardOption?>) {
                    if (first.getContentIfNotHandled() == true) {
                        val sodexoCardOption = second
                        // this@apply passes the fragment itself, not the Pair that with makes the
                        // receiver.
                        val loadAndPayListener = k1(sodexoCardOption, this@apply)
                        val balance = sodexoCardOption?.balance
                        if (sodexoCardOption != null && balance != null) {
                            // A missing amount, or one that does not parse, stops here; for
                            // example, "100.5" becomes 100.5 while "abc" gives null.
                            val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount
                                ?.toDoubleOrNull()
                            if (amount != null) {
                                val clwBottomSheetHandler = ClwBottomSheetHandler(
                                    context, loadAndPayListener, sodexoCardOption.bankName, balance,
                                    amount.toString()
                                )
                                val rbs = RoundedCornerBottomSheet.newInstance(
                                    R.layout.load_and_pay_bottom_sheet, clwBottomSheetHandler
                                )
                                // The sheet is shown on the child fragment manager under the
                                // shared bottomSheetFragment tag.
                                if (childFragmentManager != null && rbs != null) rbs.show(
                                    childFragmentManager, "bottomSheetFragment"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
