/*
 * Builds a rounded bottom sheet that shows a UPI mandate summary: the payment amount, the validity
 * window and a terms and privacy line. The Builder is also the sheet's listener. build() only
 * creates the sheet and registers the builder, and the views are looked up and filled later, when
 * the sheet hands its inflated layout to getInflatedView. The lateinit view fields stay unset
 * until that callback has run.
 */
package com.payu.ui.view.customViews

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.text.bold
import androidx.core.text.color
import androidx.fragment.app.FragmentManager
import com.vallenix.tutor.live.module.signin.ui.MultiClickListener
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class OtmSheet(
    val fragmentManager: FragmentManager,
    val tag: String,
    val sheet: RoundedCornerBottomSheet
) {
    class Builder(val fragmentManager: FragmentManager, val tag: String)
        : RoundedCornerBottomSheet.OnBottomSheetListener{
        var proceedListener: View.OnClickListener? = null
        var termsListener: View.OnClickListener? = null

        lateinit var amountText: TextView
        lateinit var validityText: TextView
        lateinit var proceedButton: Button
        lateinit var privacyText: TextView

        fun build() : OtmSheet {
            val sheet = RoundedCornerBottomSheet.newInstance(R.layout.upi_otm_details_bottom_sheet)
            // The builder itself is the listener, so the fields that getInflatedView fills live on
            // this same instance; build() never sets them.
            sheet.setListener(this)

            return OtmSheet(fragmentManager, tag, sheet)
        }

        override fun bottomSheetAttach() {

        }

        override fun bottomSheetDetach() {

        }

        /**
         * The inflated view is expected to contain all four ids; the lookups are assigned to
         * non-null lateinit fields.
         */
        override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
            amountText = view.findViewById(R.id.tvMandateAmountValue)
            validityText = view.findViewById(R.id.tvValidityValue)
            proceedButton = view.findViewById(R.id.btnProceed)
            privacyText = view.findViewById(R.id.tvPrivacyPolicy)

            val context = view.context

            // A missing layer, params or amount, or text that is not a number, falls back to 0.0.
            // For example, "499.50" becomes 499.5 but "abc" becomes 0.0.
            val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
            val formattedAmount = Utils.getFormattedAmount(amount, context)

            amountText.text = SpannableStringBuilder()
                .append(context.getString(R.string.payu_upto)).append(" ")
                .bold { append(formattedAmount) }

            // Start and end dates are both parsed with the pattern yyyy-MM-dd and reformatted as
            // dd MMM yyyy before being placed into the validity string.
            val formattedStartDate = Utils.formatDate(SdkUiInitializer.apiLayer?.payUPaymentParams
                ?.payUSIParams?.paymentStartDate, "yyyy-MM-dd", "dd MMM yyyy")

            val formattedEndDate = Utils.formatDate(SdkUiInitializer.apiLayer?.payUPaymentParams
                ?.payUSIParams?.paymentEndDate, "yyyy-MM-dd", "dd MMM yyyy")

            validityText.text = context.getString(R.string.payu_otm_validity_value, formattedStartDate, formattedEndDate)

            // Only the terms and privacy policy words are tinted with the colour resource, while
            // the joining words keep the TextView's own colour. The whole line is a single
            // clickable TextView.
            val text = SpannableStringBuilder().append(context.getString(R.string.payu_proceeding_agree)).append(" ")
                .color(context.resources.getColor(R.color.payu_color_282828)) {
                    append(context.getString(R.string.payu_terms))
                }.append(" ").append(context.getString(R.string.payu_and)).append(" ")
                .color(context.resources.getColor(R.color.payu_color_282828)) {
                    append(context.getString(R.string.payu_privacy_policy))
                }

            privacyText.text = text
            // The privacy text and the proceed button use separate handlers: mode 1 of one
            // listener class and mode 0 of another. Only the proceed handler also receives the
            // sheet.
            privacyText.setOnClickListener(MultiClickListener(this, 1))
            proceedButton.setOnClickListener(s(sheet, this, 0))
        }

        override fun handleBottomSheetClose() {

        }
    }
}
