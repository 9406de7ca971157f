/*
 * Routes a string or a layout-id pair to one of three screens, chosen by selector. Selector 0
 * opens an L1 bottom sheet on CheckoutActivity, 1 shows or hides a text row, and any other
 * selector fills text only for non-empty strings.
 */
package com.payu.ui.view.activities

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.BottomSheetType
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import kotlin.Pair

/** Observer shared by several screens; [selector] tells which kind of screen [target] is. */
class BottomSheetTextObserver(@JvmField val target: Any, @JvmField val selector: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> (target as CheckoutActivity).apply {
                val event = value as Pair<Int, String>
                // The sheet type is recorded before the sheet is created and shown.
                k0_2 = BottomSheetType.L1_BOTTOM_SHEET
                h_3 = RoundedCornerBottomSheet.newInstance(event.first)
                h_3?.show(supportFragmentManager, "bottomSheetFragment")
            }
            1 -> (target as com.payu.ui.view.fragments.a).apply {
                (value as String?)?.let { stringValue ->
                    t0?.visibility = View.VISIBLE
                    // Any non-null string makes t0 visible, even an empty one; only null hides it.
                    v0?.text = stringValue
                }
                    ?: run { t0?.visibility = View.GONE }
            }
            else -> (target as com.payu.ui.view.fragments.n).apply {
                (value as String?)?.takeIf { it.isNotEmpty() }?.let { stringValue ->
                    t?.visibility = View.VISIBLE
                    // Null or empty values leave both views as they are, so unlike selector 1 this
                    // branch never hides anything.
                    s?.text = stringValue
                }
            }
        }
    }
}
