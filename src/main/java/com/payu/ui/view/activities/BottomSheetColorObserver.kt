/*
 * Reacts to LiveData emissions on one of four screens, chosen by selector when the observer is
 * built. Selector 0 opens a rounded bottom sheet on CheckoutActivity, 1 toggles and tints a view,
 * 2 stores an EMIOption, and any other selector sets the text and visibility of H. Each branch
 * casts value to its own type, so pairing a selector with the wrong emitted type makes the cast
 * throw.
 */
package com.payu.ui.view.activities

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.EMIOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.BottomSheetManager
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import kotlin.Pair

/** Observer shared by several screens; [selector] tells which kind of screen [target] is. */
class BottomSheetColorObserver(@JvmField val target: Any, @JvmField val selector: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> (target as CheckoutActivity).apply {
                // event.first is the sheet's layout id. When event.second is non-null it is passed
                // to the factory as the sheet's manager; otherwise the one-argument factory is
                // used.
                val event = value as Pair<Int, BottomSheetManager?>
                h_3 =
                    event.second?.run { RoundedCornerBottomSheet.newInstance(event.first, this) }
                        ?: RoundedCornerBottomSheet.newInstance(event.first)
                // This is the same tag that BottomSheetTextObserver and SodexoBalanceObserver use
                // when they show their sheets.
                h_3?.show(supportFragmentManager, "bottomSheetFragment")
            }
            1 -> (target as com.payu.ui.view.fragments.a).apply {
                val visible = value as Boolean
                // False uses GONE rather than INVISIBLE, and the background color is reapplied in
                // both cases.
                r0?.visibility = if (visible) View.VISIBLE else View.GONE

                // The configured primary color is passed as well as the one_payu_colorPrimary
                // resource; the configured color is null when apiLayer or config is missing.
                ViewUtils.updateBackgroundColor(
                    requireContext(), r0,
                    SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary
                )
            }
            2 -> (target as com.payu.ui.view.fragments.handlers.e).apply {
                k = value as EMIOption?
            }
            else -> (target as com.payu.ui.view.fragments.n).apply {
                val valueString = value as String?
                if (valueString.isNullOrEmpty()) {
                    H?.visibility = View.GONE
                } else {
                    H?.visibility = View.VISIBLE
                    H?.text = valueString
                }
            }
        }
    }
}
