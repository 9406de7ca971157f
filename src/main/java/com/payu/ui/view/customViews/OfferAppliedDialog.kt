/*
 * Builds and shows a dialog that summarises the offer stored in InternalConfig.selectedOfferInfo
 * for a payment option. The dialog is sized to 95% of the screen width. Its layout is then chosen
 * from the cashback and instant discount totals: both, cashback only, instant only, or neither.
 * Next it checks whether the offer the user picked earlier is still in the selected offer's map.
 * If it is not, the pick is cleared from shared config and the dialog says a better offer was
 * found. Finally the dialog is shown, the close icon gets a listener, and a runnable is posted to
 * run 15 seconds later.
 */
package com.payu.ui.view.customViews

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.ui.DrawableRes
import com.payu.ui.FontRes
import com.payu.ui.IdRes
import com.payu.ui.LayoutRes
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringRes
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

/**
 * Dialog class to manage Offer Applied Dialog
 * @param context
 */
class OfferAppliedDialog(val context: Context) {

    /**
     * Method to display Offer Applied Dialog
     * @param option
     */
    fun showOfferApplied(option: PaymentOption?) {
        val selectedOfferInfo = InternalConfig.selectedOfferInfo
        val offerDialog = Dialog(context)
        offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        offerDialog.setContentView(LayoutRes.offer_applied_layout)
        // Worked example: a 1080 px wide screen gives 1080 × 0.95 = 1026 px.
        val width = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
        // The height already in the window attributes is reused, so only the width changes. The
        // layout is left alone when the attributes are null.
        offerDialog.window?.attributes?.height?.let { height ->
            offerDialog.window?.setLayout(width, height)
        }
        offerDialog.window?.setBackgroundDrawable(
            ViewUtils
                .getDrawable(context, DrawableRes.payu_rounded_corner_white_inset)
        )
        val tvBestOffer = offerDialog.findViewById<TextView>(IdRes.tvBestOffer)
        val tvPayableNow = offerDialog.findViewById<TextView>(IdRes.tvPayableNow)
        val tvDiscountedAmt = offerDialog.findViewById<TextView>(IdRes.tvDiscountedAmt)
        val tvPayableAmount = offerDialog.findViewById<TextView>(IdRes.tvPayableAmount)
        val bestOfferDiscount = offerDialog.findViewById<TextView>(IdRes.tvBestOfferDiscount)
        val bestOfferDiscountWithCashBack = offerDialog.findViewById<TextView>(IdRes.tvBestOfferDiscountWithCashBack)
        val ivCloseIcon = offerDialog.findViewById<ImageView>(IdRes.ivCloseIcon)
        val tvtOfferNotApplied = offerDialog.findViewById<TextView>(IdRes.tvtOfferNotApplied)

        // The title switches to the "apply" text in two cases: a SKU offer with exactly one map
        // entry, or an offer that is not auto-applied. In every other case the layout's default
        // title stays.
        if (selectedOfferInfo?.isSkuOffer == true && selectedOfferInfo?.offerMap?.size == 1) {
            tvBestOffer.text = context.getString(StringRes.payu_offer_apply)
        }else if (selectedOfferInfo != null && !selectedOfferInfo.isAutoApply) {
            tvBestOffer.text = context.getString(StringRes.payu_offer_apply)
        }
        // A null offer info makes both totals 0.0, which leads to the final "neither" branch
        // below.
        val totalCashBackDsc: Double = selectedOfferInfo?.totalCashbackDiscount ?: 0.0
        val totalInstantDsc: Double = selectedOfferInfo?.totalInstantDiscount ?: 0.0
        // Both discounts present: one line states the instant and cashback amounts, the full
        // amount is struck through, and the amount after the instant discount is shown.
        if (totalCashBackDsc != 0.0 && totalInstantDsc != 0.0) {
            bestOfferDiscountWithCashBack.text = context.getString(
                StringRes.payu_cashback_with_instant_text,
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalInstantDiscount),
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount)
            )
            tvPayableAmount.text = context.getString(
                StringRes.payu_amount_text,
                Utils.getFormattedAmountValue(
                    SdkUiInitializer.apiLayer?.payUPaymentParams?.amount
                        ?.let { (it.toDouble()) }
                )
            )
            // Only the instant discount is subtracted, because cashback is not deducted here. For
            // example, an amount of 1000 with instant discount 100 shows 900. A null amount gives
            // null to the formatter.
            tvDiscountedAmt.text = context.getString(
                StringRes.payu_amount_text,
                Utils.getFormattedAmountValue(
                    SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.let {
                        (it.toDouble() - (InternalConfig.selectedOfferInfo?.totalInstantDiscount
                            ?: 0.0))
                    }
                )
            )
            // Assigning paintFlags replaces every other paint flag on this view with
            // strike-through alone.
            tvPayableAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            bestOfferDiscountWithCashBack.visibility = View.VISIBLE
            tvDiscountedAmt.visibility = View.VISIBLE
            tvPayableAmount.visibility = View.VISIBLE
        } else {
            // Cashback only: the label reads as cashback received, and the cashback total appears
            // both as the amount and as the discount line.
            if (totalCashBackDsc != 0.0) {
                tvPayableNow.text = context.getString(StringRes.payu_cashback_received)
                // If the font cannot be loaded, the view keeps its current typeface and the dialog
                // still shows.
                try {
                    tvPayableAmount.typeface = ResourcesCompat.getFont(context, FontRes.roboto_medium)
                } catch (e: java.lang.Exception) {
                    "Exception ${e.message}"

                }
                tvPayableAmount.visibility = View.VISIBLE
                tvPayableAmount.text = context.getString(
                    StringRes.payu_amount_text,
                    Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount)
                )
                bestOfferDiscount.visibility = View.VISIBLE
                bestOfferDiscount.text = context.getString(
                    StringRes.payu_offer_discount_text,
                    Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount)
                )
            } else if (totalInstantDsc != 0.0) {
                // Instant discount only: this repeats the struck-through full amount and the
                // discounted amount from the combined case, without the cashback line.
                bestOfferDiscount.visibility = View.VISIBLE
                tvDiscountedAmt.visibility = View.VISIBLE
                tvPayableAmount.visibility = View.VISIBLE
                bestOfferDiscount.text = context.getString(
                    StringRes.payu_offer_discount_text,
                    Utils.getFormattedAmountValue(selectedOfferInfo?.totalInstantDiscount)
                )
                tvPayableAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                tvPayableAmount.text = context.getString(
                    StringRes.payu_amount_text,
                    Utils.getFormattedAmountValue(
                        SdkUiInitializer
                            .apiLayer?.payUPaymentParams?.amount?.toDouble()
                    )
                )
                tvDiscountedAmt.text = context.getString(
                    StringRes.payu_amount_text,
                    Utils.getFormattedAmountValue(
                        SdkUiInitializer.apiLayer
                            ?.payUPaymentParams?.amount
                            ?.let { (it.toDouble()) - (InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0) }
                    )
                )
            }
            else if ((selectedOfferInfo?.totalCashbackDiscount ?: 0.0) == 0.0) {
                // Both totals are zero here. The message names the option's bank, and the amount
                // and discount views are hidden.
                tvPayableNow.text =
                    context.getString(
                        StringRes.you_will_get_best_cashback_on,
                        option?.bankName
                    )
                try {
                    tvPayableAmount.typeface = ResourcesCompat.getFont(context, FontRes.roboto_medium)
                } catch (e: java.lang.Exception) {
                    "Exception ${e.message}"
                }
                tvPayableAmount.visibility = View.GONE
                bestOfferDiscount.visibility = View.GONE
            }
        }
        // For SKU offers the lookup key is offerKey followed by skuId; for example, "OFF1" and
        // "SKU9" give "OFF1SKU9". For other offers it is offerKey alone.
        val userSelectedKey: String? = if (InternalConfig.userSelectedOfferInfo?.isSkuOffer == true) {
            InternalConfig.userSelectedOfferInfo?.offerKey + InternalConfig.userSelectedOfferInfo?.sku?.skuId
        } else InternalConfig.userSelectedOfferInfo?.offerKey
        if (InternalConfig.userSelectedOfferInfo != null) {
          // If the user's earlier pick is missing from the current offer map, it is cleared from
          // InternalConfig. That change is visible to any other code reading it.
          if(selectedOfferInfo?.offerMap?.get(userSelectedKey) == null) {
               InternalConfig.userSelectedOfferInfo = null
              tvtOfferNotApplied.visibility = View.VISIBLE
              tvBestOffer.text = context.getText(StringRes.payu_better_offer_found)
          }
        }
        offerDialog.show()
        // The close icon gets a listener that holds this dialog with mode 0.
        ivCloseIcon.setOnClickListener(DismissOrPrivacyClickListener(offerDialog, 0))
        // The runnable is posted through tvBestOffer and runs 15000 ms (15 seconds) after the
        // dialog is shown.
        tvBestOffer.postDelayed(DismissOrShowRunnable(offerDialog, 0), 15000)
    }
}
