/*
 * Builds a bottom sheet with the bank-down alert layout. It returns that sheet wrapped together
 * with the fragment manager and tag the builder was given. The builder registers itself as the
 * sheet's listener, so the sheet hands it the inflated view and it wires the close icon there. Its
 * attach, detach and close callbacks are empty. The wrapper itself only holds the three values.
 */
package com.payu.ui.view.customViews

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.payu.ui.IdRes
import com.payu.ui.LayoutRes
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

/**
 * Class handling Bank Down Alert Sheet
 */
class BankDownSheet(val fragmentManager: FragmentManager, val tag: String,
                    val sheet: RoundedCornerBottomSheet) {

    /**
     * Builder class for Bank Down Alert Sheet
     * @param fragmentManager
     * @param tag
     */
    class BankDownSheetBuilder(private val fragmentManager: FragmentManager, private val tag: String) : RoundedCornerBottomSheet.OnBottomSheetListener {

        /**
         * Method to return BankDownSheet Object
         * @return BankDownSheet object
         */
        fun build() : BankDownSheet {
            val sheet: RoundedCornerBottomSheet = RoundedCornerBottomSheet.newInstance(
                LayoutRes.bank_down_bottom_sheet)
            // Registering the builder here is what lets getInflatedView below receive this sheet's
            // inflated layout.
            sheet.setListener(this)
            return BankDownSheet(fragmentManager, tag, sheet)
        }

        override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
            val ivBankDownClose = view.findViewById<ImageView>(IdRes.ivBankDownClose)
            // The listener is given this same sheet together with mode 0.
            ivBankDownClose.setOnClickListener(MultiModeClickListener(sheet, 0))

        }

        /**
         * Attach, detach and close need no handling for this alert, so these overrides are left
         * empty.
         */
        override fun bottomSheetAttach() { }

        override fun bottomSheetDetach() { }

        override fun handleBottomSheetClose() { }
    }

}
