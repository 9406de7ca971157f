/*
 * Applies visibility and sheet changes to four screens, chosen by selector. Selector 0 pops
 * CheckoutActivity's fragment back stack repeatedly and then clears c0. Selector 1 attaches or
 * detaches a view-tree listener while toggling views, 2 opens a bottom sheet from a layout id, and
 * any other selector passes a one-shot boolean event to b.showChangeOfferView.
 */
package com.payu.ui.view.activities

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event

/** Observer shared by several screens; [selector] tells which kind of screen [target] is. */
class FragmentVisibilityObserver(@JvmField val target: Any, @JvmField val selector: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> (target as CheckoutActivity).apply {
                if (value as Boolean) {
                    // The range bound is read once before looping, so popping inside the loop does
                    // not shrink it; for example, L() returning 3 gives three a0() calls.
                    for (i in 0 until supportFragmentManager.L()) {
                        supportFragmentManager.a0()
                    }
                    // c0 is cleared only after all the pops, unlike SodexoBalanceObserver, which
                    // pops one entry of c0 per single a0().
                    c0.clear()
                }
            }
            1 -> (target as com.payu.ui.view.fragments.a).apply {
                if (value as Boolean) {
                    // The returned listener is kept in E so that the false branch can hand it back
                    // to removeViewTreeListener; two true emissions in a row overwrite E.
                    E = ViewUtils.attachViewTreeListener(D, C)
                    C?.let { it.visibility = View.VISIBLE }
                    F?.setOnTouchListener(com.payu.ui.view.fragments.b.a_4)
                } else {
                    ViewUtils.removeViewTreeListener(E, D)
                    C?.let { it.visibility = View.GONE }
                    F?.setOnTouchListener(null)
                }
            }
            2 -> (target as com.payu.ui.view.fragments.f).apply {
                val layoutId = value as Int
                // Nothing is shown while the activity is finishing or already destroyed.
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    s = RoundedCornerBottomSheet.newInstance(layoutId)
                    s?.show(
                        requireActivity().supportFragmentManager,
                        if (s != null) s!!.tag else null
                    )
                    // The listener is attached only after show has been called.
                    s?.setListener(this)
                }
            }
            else -> (target as com.payu.ui.view.fragments.k).apply {
                val event = value as Event<Boolean>
                // A null from getContentIfNotHandled skips the call; otherwise the boolean content
                // is passed on.
                event.getContentIfNotHandled()?.apply {
                    b?.showChangeOfferView(this)
                }
            }
        }
    }
}
