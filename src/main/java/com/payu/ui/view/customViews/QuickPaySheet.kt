/*
 * Drives a quick-pay bottom sheet that lists payment modes and passes the user's pick to the SDK's
 * API layer. One class serves as the listener for two layouts. When showConfirm is false,
 * getInflatedView wires the option list and close button; when it is true, it wires the yes/no
 * buttons. Adapter callbacks log analytics and then start a payment, post an Event to the view
 * model, or request offer validation. fragmentStack and currentFragment are shared with
 * ObserverDispatcher, whose kind-0 observer pops and clears them.
 */
package com.payu.ui.view.customViews

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.tutor.live.module.roomstatus.MultiClickListener
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.OnQuickOptionAdapterListener
import com.payu.ui.model.adapters.QuickPayAdapter
import com.payu.ui.model.adapters.viewholders.m
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.d
import com.payu.ui.viewmodel.t
import java.util.Stack

class QuickPaySheet(
    val activity: FragmentActivity,
    val paymentModes: ArrayList<PaymentMode>
) : RoundedCornerBottomSheet.OnBottomSheetListener,
    OnQuickOptionAdapterListener, ValidateOfferResultListener {

    /**
     * The current time is appended, so instances created in different milliseconds get different
     * tags.
     */
    val TAG = QuickPaySheet::class.java.simpleName + System.currentTimeMillis()
    var fragmentStack = Stack<FragmentModel>()
    var sheet: RoundedCornerBottomSheet? = null
    var secondarySheet: RoundedCornerBottomSheet? = null
    var adapter: QuickPayAdapter? = null
    var viewModel: t? = null
    var validateListener: ValidateOfferResultListener? = null
    var currentFragment: Fragment? = null
    var showConfirm = false

    override fun bottomSheetAttach() {

    }

    override fun bottomSheetDetach() {

    }

    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        // showConfirm must be set before the sheet inflates, because it decides which views are
        // looked up; the confirmation branch skips the list setup entirely.
        if (showConfirm) {
            setupButtons(view)
        } else {
            val recyclerView = view.findViewById<RecyclerView>(R.id.rv_main)
            val closeImage = view.findViewById<ImageView>(R.id.ivClose)

            // With cancelling disabled, back presses and outside taps no longer close the dialog
            // on their own; key events go to the listener installed next.
            sheet.isCancelable = false
            sheet.dialog?.setOnKeyListener(
                o(this)
            )
            // A new adapter is built on every inflation, with this sheet passed as its listener.
            this.adapter = QuickPayAdapter(paymentModes, this)

            recyclerView.adapter = this.adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            closeImage.setOnClickListener(p(this, 0))
        }
    }

    override fun handleBottomSheetClose() {

    }

    /**
     * Tints the No button with the configured primary and base text colours and gives both buttons
     * click handlers. Each handler receives this sheet.
     */
    fun setupButtons(view: View?) {
        val customView = view?.findViewById<Button>(R.id.btnNo)
        ViewUtils.updateBackgroundColor(
            activity,
            customView,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(
            customView,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )
        customView?.setOnClickListener(MultiClickListener(this, 1))
        view?.findViewById<TextView>(R.id.tvYes).let {
            it?.setOnClickListener(m(this, 1))
        }
    }

    /**
     * Analytics are logged for every pick, but the payment state is updated only when a view model
     * is attached. The sheet is dismissed in both cases.
     */
    override fun makePayment(option: PaymentOption, position: Int) {
        AnalyticsUtils.logProceedToPayFromQuickPay(
            activity,
            position,
            option.paymentType.toString(),
            option.bankName
        )
        if (viewModel != null) {
            // The quick-pay flag is set on the option before it is handed to
            // Utils.getPaymentModel.
            option.quickPayTxn = true
            SdkUiInitializer.apiLayer?.updatePaymentState(
                Utils.getPaymentModel(option, null),
                ViewUtils.getToolbar(
                    activity,
                    option.additionalCharge
                )
            )
        }
        sheet?.dismiss()
    }

    override fun otherOptionClicked() {
        AnalyticsUtils.logOtherFromQuickPay(activity)
        // Nothing is posted when viewModel is null.
        viewModel?.p?.value =
            Event(true)
    }

    override fun onValidateOfferResponse(isValid: Boolean) {

    }

    override fun showOfferView(show: Boolean) {
        (viewModel as d?)?.c_3?.value =
            Event(true)
    }

    override fun validate(option: PaymentOption, validateListener: ValidateOfferResultListener) {
        // The listener is stored first, so it is kept even when no validation request is sent.
        this.validateListener = validateListener
        // otherParams is passed to the lookup only when it is a HashMap; otherwise the lookup
        // receives null.
        val bankCode = Utils.getValueFromPaymentOption("bankCode", option.otherParams as? HashMap<*, *>).toString()
        val categoryForOffer =
            Utils.getCategoryForOffer(option.paymentType?.name)
        val emiViewModel = viewModel as d?
        if (emiViewModel != null) {
            // A request goes out only when the view model exists, its c() check passes and the
            // payment type maps to an offer category. In every other case the method returns
            // without calling the stored listener.
            if (emiViewModel.c()) {
                if (categoryForOffer != null) {
                    emiViewModel.e
                        .value = Event(true)
                    // The view model is passed as the last argument, next to the value from its
                    // a().
                    SdkUiInitializer.apiLayer
                        ?.validateOfferDetails(
                            categoryForOffer,
                            null,
                            bankCode,
                            null,
                            emiViewModel.a(),
                            emiViewModel
                        )
                }
            }
        }
    }
}
