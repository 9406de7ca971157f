/*
 * Shows an EMI tenure screen whose layout and input handlers depend on the eligibility state that
 * the host passes in. onCreate reads the EMI option list and the state from the arguments.
 * onCreateView builds a fragment-scoped PaymentStateViewModel from them and an activity-scoped
 * OfferViewModel, inflates one of five layouts and binds its views. It then subscribes to the view
 * models' LiveData using the view lifecycle, so every later change to visibility, text or enabled
 * state comes from the view models. Clicks and save-card switch changes go back into
 * PaymentStateViewModel, and a pay tap can turn into a save-card nudge bottom sheet first. Each
 * sheet gets this fragment as its listener, and getInflatedView fills in the tenure list or the
 * nudge buttons.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.commonui.utils.CommonUIViewUtils
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.PanTextWatcher
import com.payu.ui.view.fragments.handlers.CardNumTenureHandler
import com.payu.ui.view.fragments.handlers.CardTenureHandler
import com.payu.ui.view.fragments.handlers.EmiTenureViewHolder
import com.payu.ui.view.fragments.handlers.PanInputHandler
import com.payu.ui.view.fragments.handlers.PanTenureHandler
import com.payu.ui.view.fragments.handlers.SaveCardNudgeHandler
import com.payu.ui.view.fragments.handlers.VerifyErrorHandler
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.PaymentStateViewModel
import com.payu.ui.viewmodel.ViewModelFactory
import java.util.HashMap

/**
 * Deprecation warnings are suppressed for the untyped Bundle getters used in onCreate. The
 * fragment is its own click listener (pay button, overlay, nudge icon), its own bottom sheet
 * listener and the checked-change listener for the save-card switch.
 */
@Suppress("DEPRECATION")
class EmiTenureFragment : Fragment(), View.OnClickListener,
    SaveCardNudgeHandler.BottomSheetAttachListener, RoundedCornerBottomSheet.OnBottomSheetListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * The card, PAN and mobile handlers below are created only in the state branches whose layout
     * holds their views. In every other state they stay null, so each use goes through a safe
     * call.
     */
    var cardNumTenureHandler: CardNumTenureHandler? = null
    var cardTenureHandler: CardTenureHandler? = null
    /**
     * Unlike the state-specific handlers, the summary holder and the nudge handler are built in
     * onCreate for every state. They outlive view recreation, and each new view is bound to the
     * same instances.
     */
    var emiSummaryHandler: EmiTenureViewHolder? = null
    var saveCardNudgeHandler: SaveCardNudgeHandler? = null

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity. It is set
     * on every onCreateView.
     */
    var sharedViewModel: OfferViewModel? = null
    var siSummaryTitleLayout: RelativeLayout? = null
    var siSummaryTitle: TextView? = null
    /**
     * Starts as the argument value and is then overwritten by the currentPaymentState observer.
     * Because the field outlives the view, a recreated view inflates the layout for the latest
     * observed state, not the original argument.
     */
    var paymentState: PaymentState? = null
    var payButton: Button? = null

    var paymentViewModel: PaymentStateViewModel? = null
    var panHandler: PanTenureHandler? = null
    var mobileTenureHandler: VerifyErrorHandler? = null
    var panInputHandler: PanInputHandler? = null

    var emiIcon: ImageView? = null
    var footerEmiName: TextView? = null
    /**
     * Defaults to an empty list but is replaced by the "emiList" argument, which is null if that
     * key is absent. setupEmiTenureList returns early in both the null and the empty case.
     */
    var emiOptions: ArrayList<PaymentOption>? = ArrayList()

    var paymentOptions: ArrayList<PaymentOption>? = ArrayList()
    /**
     * Created lazily the first time a tenure sheet is inflated. Until then, the emiTenureList and
     * wallet offer observers reach a null adapter and do nothing.
     */
    var emiTenuresAdapter: EmiTenuresAdapter? = null
    /**
     * Holds only the most recently shown sheet, so every dismiss call in this class targets that
     * instance alone.
     */
    var bottomSheet: RoundedCornerBottomSheet? = null
    var emiSummaryLayout: ConstraintLayout? = null
    var emiSummaryProcessingFeeLayout: ConstraintLayout? = null
    var emiSummaryTitle: TextView? = null
    var emiSummaryProcessingFeeTitle: TextView? = null
    var transparentOverlay: View? = null
    var addCardScrollView: NestedScrollView? = null
    var addCardLayout: ConstraintLayout? = null
    var saveCardSwitch: CheckBox? = null

    var saveCardNudgePayNowButton: Button? = null
    var continueWithoutSavingView: TextView? = null
    /**
     * Mirrors saveCardNudgeInfoMode. setupSaveCardNudge reads it when a sheet inflates to choose
     * between the info-only Back button and the save-and-pay buttons.
     */
    var isNudgeMode = false
    var saveCardSwitchLayout: ConstraintLayout? = null
    var selectedEmiOption: EMIOption? = null
    var savedCardNudgeIcon: ImageView? = null
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object{
        const val NONE: Int = 0
    }


    /**
     * Runs before any view exists, so the handlers built here are shared by every view this
     * fragment creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emiSummaryHandler = EmiTenureViewHolder(requireActivity())
        saveCardNudgeHandler = SaveCardNudgeHandler(this)

        arguments?.let {
            emiOptions = it.getParcelableArrayList("emiList")
            // A safe cast, so a missing or wrongly typed value leaves paymentState null.
            // onCreateView then falls into its else branch and returns no view.
            paymentState = it.get("paymentState") as? PaymentState
        }

    }

    /**
     * Builds the view for the current paymentState, then registers every LiveData observer against
     * viewLifecycleOwner so the subscriptions end when the view is destroyed. It returns the
     * inflated root, or null when the state has no layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires an attached activity. When there is none, an exception is thrown before
        // anything is inflated.
        sharedViewModel = activity?.let { ViewModelProvider(it)[OfferViewModel::class.java] }
            ?: throw Exception("Invalid Activity")

        // The factory receives these arguments, but ViewModelProvider uses it only to create the
        // first instance for this fragment. Later calls return the existing view model, so changed
        // fields do not reach it.
        val args: HashMap<String, Any?> = HashMap()
        args["emiList"] = this.emiOptions
        args["paymentState"] = this.paymentState
        paymentViewModel =
            ViewModelProvider(this, ViewModelFactory(requireActivity().application, args))[PaymentStateViewModel::class.java]

        // Each branch inflates its own layout and creates only the handlers whose views that
        // layout contains. Any other state, including null, yields a null root, and all the view
        // binding below is skipped.
        val rootView = when(paymentState) {
            // This branch wires the mobile verify error handler, the PAN tenure handler and a PAN
            // input handler. The input handler's input, label and hint views are looked up
            // directly here.
            PaymentState.MobilePanTenureEligibility -> {
                val view = inflater.inflate(R.layout.fragment_mobile_pan_tenure, container, false)
                mobileTenureHandler = paymentViewModel?.let { VerifyErrorHandler(it) }
                mobileTenureHandler?.initializeVerifyErrorHandler(view)
                mobileTenureHandler?.initializeErrorStrings(requireContext())
                panHandler = paymentViewModel?.let { PanTenureHandler(it) }
                panHandler?.initializePanTenureHandler(view)
                panInputHandler = PanInputHandler(paymentViewModel)
                panInputHandler?.panInput = view.findViewById(R.id.etPanNumber)
                panInputHandler?.panBorderInput = view.findViewById(R.id.etPanNumber)
                panInputHandler?.panLabel = view.findViewById(R.id.tvPanNumberLabel)
                val panInput = panInputHandler?.panInput
                // The text watcher is attached only when the layout actually contains etPanNumber.
                if (panInput != null) {
                    panInputHandler?.panHelperView = PanTextWatcher(panInput, 6, '\u0000', panInputHandler)
                    panInput.addTextChangedListener(panInputHandler?.panHelperView)
                }
                panInputHandler?.panHintView = view.findViewById(R.id.tvErrorPan)
                view

            }
            // Card tenure uses both the card identifier handler (flag false) and the full card
            // details handler.
            PaymentState.CardTenureEligibility -> {
                val view = inflater.inflate(R.layout.fragment_card_tenure, container, false)
                cardNumTenureHandler = paymentViewModel?.let { CardNumTenureHandler(it) }
                cardNumTenureHandler?.initializeCardIdentifier(view, false)
                cardTenureHandler = paymentViewModel?.let { CardTenureHandler(it) }
                cardTenureHandler?.initializeCardTenureHandler(view)
                view
            }
            // This is the only branch that passes true to initializeCardIdentifier. It creates no
            // other state handler.
            PaymentState.CardnumTenureEligibility -> {
                val view = inflater.inflate(R.layout.fragment_cardnum_tenure, container, false)
                cardNumTenureHandler = paymentViewModel?.let { CardNumTenureHandler(it) }
                cardNumTenureHandler?.initializeCardIdentifier(view, true)
                view
            }
            // This branch combines the card identifier, mobile verify, PAN and card details
            // handlers in one layout.
            PaymentState.CardMobileTenureEligibility -> {
                val view = inflater.inflate(R.layout.fragment_card_mobile_tenure, container, false)
                cardNumTenureHandler = paymentViewModel?.let { CardNumTenureHandler(it) }
                cardNumTenureHandler?.initializeCardIdentifier(view, false)
                mobileTenureHandler = paymentViewModel?.let { VerifyErrorHandler(it) }
                mobileTenureHandler?.initializeVerifyErrorHandler(view)
                mobileTenureHandler?.initializeErrorStrings(requireContext())
                panHandler = paymentViewModel?.let { PanTenureHandler(it) }
                panHandler?.initializePanTenureHandler(view)
                cardTenureHandler = paymentViewModel?.let { CardTenureHandler(it) }
                cardTenureHandler?.initializeCardTenureHandler(view)
                view
            }
            // Same as the previous branch but without the card details handler.
            PaymentState.CardnumMobileTenureEligibility -> {
                val view = inflater.inflate(R.layout.fragment_cardnum_mobile_tenure, container, false)
                cardNumTenureHandler = paymentViewModel?.let { CardNumTenureHandler(it) }
                cardNumTenureHandler?.initializeCardIdentifier(view, false)
                panHandler = paymentViewModel?.let { PanTenureHandler(it) }
                panHandler?.initializePanTenureHandler(view)
                mobileTenureHandler = paymentViewModel?.let { VerifyErrorHandler(it) }
                mobileTenureHandler?.initializeVerifyErrorHandler(view)
                mobileTenureHandler?.initializeErrorStrings(requireContext())
                view
            }

            else -> null
        }
        if (rootView != null){
            this.saveCardNudgeHandler?.initializeSaveCardNudgeHandler(rootView)
        }
        if (rootView != null) {
            // Binds the summary holder to this root's views. The holder also acts as click and
            // focus listener for the installment row and gets the current view model for its own
            // callbacks.
            emiSummaryHandler?.let { holder ->
                val viewModel = paymentViewModel
                holder.totalAmountDisplay = rootView.findViewById(R.id.tvTotalAmountDisplay)
                holder.emiTenuresLayout = rootView.findViewById(R.id.rlEmiTenuresLayout)
                holder.emiInstallmentLayout = rootView.findViewById(R.id.rlEmiInstallment)
                holder.emiInterest = rootView.findViewById(R.id.tvEmiInterest)
                holder.selectInstallment = rootView.findViewById(R.id.tvSelectInstallment)
                holder.selectEmiInstallment = rootView.findViewById(R.id.tvSelectEmiInstallment)
                holder.noCostEmi = rootView.findViewById(R.id.tvNoCostEmi)
                holder.emiCashBackText = rootView.findViewById(R.id.tvEmiCashBackText)
                holder.emiInstallmentLayout?.setOnClickListener(holder)
                holder.viewModel = viewModel
                holder.emiInstallmentLayout?.onFocusChangeListener = holder
            }
            siSummaryTitleLayout = rootView.findViewById(R.id.tv_si_summary_title_layout)
            siSummaryTitle = rootView.findViewById(R.id.tv_si_summary_title)
            emiIcon = rootView.findViewById(R.id.ivEmiIcon)
            footerEmiName = rootView.findViewById(R.id.tvFooterEmiName)
            emiSummaryLayout = rootView.findViewById(R.id.emiSummary)
            emiSummaryProcessingFeeLayout =
                rootView.findViewById(R.id.emiSummaryProcessingFee)
            emiSummaryTitle = emiSummaryLayout?.findViewById(R.id.tv_emi_summary_title)
            emiSummaryProcessingFeeTitle =
                emiSummaryProcessingFeeLayout?.findViewById(R.id.tv_emi_summary_title)
            val offerDetails: TextView? = rootView.findViewById(R.id.tvOfferDetails)
            val offerTitle: TextView? = rootView.findViewById(R.id.tvOfferTitle)
            payButton = rootView.findViewById(R.id.btnPay)
            transparentOverlay = rootView.findViewById(R.id.transparentView)
            addCardScrollView = rootView.findViewById(R.id.scrollViewAddCard)
            addCardLayout = rootView.findViewById(R.id.llAddCard)
            saveCardSwitch = rootView.findViewById(R.id.switchSaveCard)

            // The pay button, the overlay and the nudge icon route to onClick. The switch routes
            // to onCheckedChanged.
            payButton?.setOnClickListener(this)
            transparentOverlay?.setOnClickListener(this)
            savedCardNudgeIcon = rootView.findViewById(R.id.ivSavedCardNudge)
            saveCardSwitchLayout = rootView.findViewById(R.id.rlSwitchSaveCard)
            savedCardNudgeIcon?.setOnClickListener(this)
            saveCardSwitch?.setOnCheckedChangeListener(this)
            // Applies the configured primary colour, falling back to the colour resource when the
            // config or its value is absent. The config's base text colour is applied to the
            // button text.
            ViewUtils.updateBackgroundColor(
                requireContext(),
                payButton,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
            ViewUtils.updateButtonTextColor(
                payButton,
                SdkUiInitializer.apiLayer?.config?.baseTextColor
            )
       }

        // Comparing with == true maps a null value to the off state in this observer and in the
        // boolean observers below.
        paymentViewModel?.emiTenureList?.observe(viewLifecycleOwner) {
            emiTenuresAdapter?.setList(it)
        }

        // Records the latest state so that a later onCreateView picks the matching layout.
        paymentViewModel?.currentPaymentState?.observe(viewLifecycleOwner) {
            paymentState = it
        }

        paymentViewModel?.payButtonEnabled?.observe(viewLifecycleOwner) {
            payButton?.isEnabled = it == true
        }

        paymentViewModel?.emiWalletOffers?.observe(
            viewLifecycleOwner
        ) { emiWalletOffers -> emiTenuresAdapter?.setWalletOffers(emiWalletOffers) }
        paymentViewModel?.walletOffersMinDueAmountMapping?.observe(
            viewLifecycleOwner
        ) { walletOffersMinDueAmountMapping ->
            emiTenuresAdapter?.setWalletOffersMinDueAmountMapping(
                walletOffersMinDueAmountMapping
            )
        }

        // Observed with the view lifecycle. The value is a string resource id.
        paymentViewModel?.toastMessage?.observe(viewLifecycleOwner) { id ->
            Toast.makeText(requireContext(), getString(id), Toast.LENGTH_SHORT).show()
        }

        // Each emitted layout id creates and shows a new sheet. The previous instance is replaced
        // in the field, not dismissed here. When the view is recreated after a sheet was shown,
        // the id the data still holds is replayed to the new observer and skipped, so the old
        // sheet is not reopened.
        var skipReplay = bottomSheet != null
        paymentViewModel?.bottomSheetLayout?.observe(viewLifecycleOwner) { layoutId ->
            if (skipReplay) {
                skipReplay = false
                return@observe
            }
            // Passing this fragment as the listener is what routes the new sheet's inflated view
            // into getInflatedView. Showing it through childFragmentManager ties the sheet to this
            // fragment.
            bottomSheet = RoundedCornerBottomSheet.newInstance(layoutId, this)
            bottomSheet?.show(childFragmentManager, "RoundedCornerBottomSheet")
        }

        // Only stores the selection. The next observer on the same data redraws every tenure row
        // on each new selection.
        paymentViewModel?.selectedEmiOptionData?.observe(viewLifecycleOwner) {
            selectedEmiOption = it
        }

        paymentViewModel?.selectedEmiOptionData?.observe(viewLifecycleOwner) {
            emiTenuresAdapter?.notifyDataSetChanged()
        }

        paymentViewModel?.emiIconResource?.observe(viewLifecycleOwner) {
            emiIcon?.setImageResource(it)
        }

        paymentViewModel?.footerEmiNameText?.observe(viewLifecycleOwner) {
            footerEmiName?.text = it
        }

        paymentViewModel?.siSummaryTitleVisible?.observe(viewLifecycleOwner) {
            siSummaryTitleLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        paymentViewModel?.siSummaryTitleText?.observe(viewLifecycleOwner) {
            siSummaryTitle?.text = it
        }

        // Forwards the shared offer state into the payment view model, treating null as not
        // applied.
        sharedViewModel?.offerApplied?.observe(viewLifecycleOwner) {
            paymentViewModel?.updateOfferApplied(it == true)
        }

        // Redraws the tenure rows when the shared offer list changes. The nudge handler observes
        // the same data further down.
        sharedViewModel?.offerListChanged?.observe(viewLifecycleOwner) {
            emiTenuresAdapter?.notifyDataSetChanged()
        }

        paymentViewModel?.emiSummaryVisible?.observe(viewLifecycleOwner) {
            emiSummaryLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        paymentViewModel?.emiSummaryTitleText?.observe(viewLifecycleOwner) {
            emiSummaryTitle?.text = it
        }

        paymentViewModel?.processingFeeVisible?.observe(viewLifecycleOwner) {
            emiSummaryProcessingFeeLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        paymentViewModel?.processingFeeTitleText?.observe(viewLifecycleOwner) {
            emiSummaryProcessingFeeTitle?.text = it
        }

        paymentViewModel?.addCardVisible?.observe(viewLifecycleOwner) {
            addCardLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        // Posted so the scroll runs after the pending layout pass, when newly shown add-card
        // content has its final height.
        paymentViewModel?.scrollToBottom?.observe(viewLifecycleOwner) {
            if (it == true) {
                addCardScrollView?.post { addCardScrollView?.fullScroll(View.FOCUS_DOWN) }
            }
        }

        paymentViewModel?.saveCardSwitchVisible?.observe(viewLifecycleOwner) {
            saveCardSwitchLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        paymentViewModel?.saveCardNudgeIconVisible?.observe(viewLifecycleOwner) {
            savedCardNudgeIcon?.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        paymentViewModel?.transparentViewVisible?.observe(viewLifecycleOwner) {
            transparentOverlay?.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        // Setting isChecked also fires onCheckedChanged whenever the value actually changes, which
        // shows a snackbar and updates shouldSaveCard.
        paymentViewModel?.saveCardChecked?.observe(viewLifecycleOwner) {
            saveCardSwitch?.isChecked = it == true
        }

        paymentViewModel?.payButtonVisible?.observe(viewLifecycleOwner) {
            payButton?.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        // Only false dismisses the current sheet. A true value opens nothing here, because sheets
        // are opened by bottomSheetLayout.
        paymentViewModel?.saveCardNudgeVisible?.observe(viewLifecycleOwner) {
            if (it == false) {
                bottomSheet?.dismiss()
            }
        }

        paymentViewModel?.hideKeyboard?.observe(viewLifecycleOwner) {
            if (it == true) {
                ViewUtils.hideSoftKeyboard(requireActivity())
            }
        }

        paymentViewModel?.saveCardNudgeInfoMode?.observe(viewLifecycleOwner) {
            isNudgeMode = it == true
        }

        paymentViewModel?.payButtonText?.observe(viewLifecycleOwner) {
            payButton?.text = it
        }

        // These observers use the view lifecycle, as the ones above do.
        cardTenureHandler?.let { handler ->
            val hostActivity = requireActivity()
            // The activity is captured once and reused by every card-field observer. Each field
            // has a text stream and an error stream that are forwarded to the handler.
            handler.viewModel.cardNumberError.observe(viewLifecycleOwner) { handler.showCardNumberError(hostActivity, it) }
            handler.viewModel.expiryError.observe(viewLifecycleOwner) { handler.showExpiryError(hostActivity, it) }
            handler.viewModel.cardNumberText.observe(viewLifecycleOwner) { handler.setCardNumber(it) }
            handler.viewModel.expiryText.observe(viewLifecycleOwner) { handler.setExpiry(it) }
            handler.viewModel.cvvText.observe(viewLifecycleOwner) { handler.setCvv(it) }
            handler.viewModel.cvvError.observe(viewLifecycleOwner) { handler.showCvvError(hostActivity, it) }
            handler.viewModel.cardIssuerIcon.observe(viewLifecycleOwner) { handler.showCardIssuerIcon(hostActivity, it) }
            handler.viewModel.cardDetailsValid.observe(viewLifecycleOwner) { isValid -> isValid }
            handler.viewModel.nameOnCardError.observe(viewLifecycleOwner) { handler.showNameOnCardError(hostActivity, it) }
            handler.viewModel.nameOnCardText.observe(viewLifecycleOwner) { handler.setNameOnCard(hostActivity, it) }
            handler.viewModel.dismissOverlay.observe(viewLifecycleOwner) { }
        }

        // The card identifier, summary and nudge offer bindings are registered only when the
        // payment view model exists.
        paymentViewModel?.let { viewModel ->
            cardNumTenureHandler?.let { handler ->
                val context = requireContext()
                val owner = viewLifecycleOwner
                // Each stream of the card identifier view model drives one property of the
                // identifier field: text, error, hint, enabled state, icon, max length and label.
                handler.viewModel.cardIdentifierText.observe(owner) { handler.setCardIdentifier(it) }
                handler.viewModel.cardIdentifierError.observe(owner) { handler.showCardIdentifierError(context, it) }
                handler.viewModel.cardIdentifierHint.observe(owner) { handler.setCardIdentifierHint(it) }
                handler.viewModel.cardIdentifierEnabled.observe(owner) { handler.setCardIdentifierEnabled(it) }
                handler.viewModel.cardIdentifierIcon.observe(owner) { handler.showCardIdentifierIcon(context, it) }
                handler.viewModel.cardDetailsValid.observe(owner) { handler.onCardDetailsValidated(it) }
                handler.viewModel.cardIdentifierMaxLength.observe(owner) { handler.setCardIdentifierMaxLength(it) }
                handler.viewModel.cardIdentifierLabel.observe(owner) { handler.setCardIdentifierLabel(context, it) }
            }
            // The context is captured once here, because several of these values are resource ids
            // resolved with it.
            emiSummaryHandler?.let { holder ->
                val context = requireContext()
                viewModel.totalAmountText?.observe(viewLifecycleOwner) {
                    holder.totalAmountDisplay?.text = it
                }
                viewModel.emiInterestText?.observe(viewLifecycleOwner) {
                    // The emitted value is a string resource id, not text.
                    holder.emiInterest?.text = context.getString(it)
                }
                viewModel.selectInstallmentText?.observe(viewLifecycleOwner) {
                    holder.selectInstallment?.text = it
                }
                viewModel.selectEmiInstallmentText?.observe(viewLifecycleOwner) {
                    holder.selectEmiInstallment?.text = it
                }
                viewModel.noCostEmiVisible?.observe(viewLifecycleOwner) {
                    holder.noCostEmi?.visibility = if (it == true) View.VISIBLE else View.GONE
                }
                // Shares the toast stream with the earlier observer. Besides the toast, each
                // message also clears focus from the installment row.
                viewModel.toastMessage?.observe(viewLifecycleOwner) {
                    holder.emiInstallmentLayout?.clearFocus()
                }
                viewModel.emiCashBackMessage?.observe(viewLifecycleOwner) {
                    holder.emiCashBackText?.text = it
                }
                // A second observer on the same text controls visibility: null or "" hides the
                // view, and any other text shows it.
                viewModel.selectEmiInstallmentText?.observe(viewLifecycleOwner) {
                    holder.selectEmiInstallment?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                viewModel.selectInstallmentText?.observe(viewLifecycleOwner) {
                    holder.selectInstallment?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                viewModel.totalAmountText?.observe(viewLifecycleOwner) {
                    holder.totalAmountDisplay?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                // The emitted value is a drawable resource id that is resolved on each change.
                viewModel.emiInstallmentBackground?.observe(viewLifecycleOwner) {
                    holder.emiInstallmentLayout?.background = ContextCompat.getDrawable(context, it)
                }
                viewModel.emiTenuresLayoutVisible?.observe(viewLifecycleOwner) {
                    holder.emiTenuresLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
                }
            }
            sharedViewModel?.let { offerViewModel ->
                saveCardNudgeHandler?.let { handler ->
                    val context = requireContext()
                    // The nudge handler refreshes its offer display with the context captured
                    // above whenever the shared offer list changes.
                    offerViewModel.offerListChanged.observe(viewLifecycleOwner) {
                        handler.updateOffers(context, it)
                    }
                }
            }
        }

        // The PAN tenure handler gets the number text and error from its own view model.
        panHandler?.let { handler ->
            val owner = viewLifecycleOwner
            handler.viewModel.panNumberText.observe(owner) { handler.setPanNumber(it) }
            handler.viewModel.panNumberError.observe(owner) { handler.showPanError(it) }
        }

        panInputHandler?.let { handler ->
            val context = requireContext()
            // These observers are registered only in the mobile PAN state, where panInputHandler
            // is created.
            handler.viewModel?.panInputVisible?.observe(viewLifecycleOwner) {
                handler.panInput?.visibility = if (it == true) View.VISIBLE else View.GONE
            }
            handler.viewModel?.panLabelText?.observe(viewLifecycleOwner) {
                handler.panLabel?.text = it
            }
            handler.viewModel?.panError?.observe(viewLifecycleOwner) {
                // The emitted error is a string resource id that is resolved to text for the hint
                // view.
                handler.panHintView?.text = context.getString(it)
            }
        }

        // This may be null for states without a layout.
        return rootView
    }

    /**
     * Dispatches on the clicked view's id. The pay branch and the remove-offer branch act only
     * when MultipleClickHandler.isSafeOnClickListener() returns true.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.btnPay -> {
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    ViewUtils.hideSoftKeyboard(requireActivity())
                    // Copies the switch state into the selected option before deciding, so the
                    // payment uses what the user last chose.
                    if (saveCardSwitch != null) {
                        paymentViewModel?.selectedPaymentOption?.shouldSaveCard =
                            (saveCardSwitch as CheckBox).isChecked
                    }
                    // When the switch row is visible and unchecked, the nudge sheet opens instead
                    // and the method returns without paying. For example, a visible unchecked
                    // switch opens the nudge, while a hidden switch pays at once whatever its
                    // checked state is.
                    if (saveCardSwitchLayout?.visibility == View.VISIBLE) {
                        if (saveCardSwitch?.isChecked == false) {
                            paymentViewModel?.showSaveCardNudge()
                            return
                        }
                    }
                    paymentViewModel?.makePayment()
                    // Layout security is turned off once payment starts. This is the same call
                    // onDetach makes.
                    CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
                }
            }

            // Clears the offer in the shared view model first, then removes it and marks it
            // unapplied in the payment view model.
            R.id.tvRemoveOfferButton ->
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    sharedViewModel?.showChangeOfferView(false)
                    paymentViewModel?.removeAppliedOffer()
                    paymentViewModel?.updateOfferApplied(false)
                }

            // Hides the overlay and signals dismissOverlay through the view model instead of
            // changing the view directly.
            R.id.transparentView -> {
                paymentViewModel?.transparentViewVisible?.value = false
                paymentViewModel?.dismissOverlay?.value = true
            }

            R.id.ivSavedCardNudge -> {
                paymentViewModel?.apply {
                    saveCardNudgeVisible.value = true
                    saveCardNudgeInfoMode.value = true
                    // Info mode is set before the layout id. Because LiveData setValue delivers
                    // synchronously, isNudgeMode is already true when the sheet is created, so it
                    // inflates with only the Back button.
                    bottomSheetLayout.value = R.layout.save_card_nudge_bottomsheet
                }

            }

            R.id.tvOfferDetails -> sharedViewModel?.showOfferDetails(true)
        }
    }

    /**
     * Dismisses only the sheet held in bottomSheet.
     */
    override fun handleBottomSheetClose() {
        bottomSheet?.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Turns layout security on when the config marks the screen as protected. It is off when
        // the config or the flag is absent.
        CommonUIViewUtils.updateLayoutSecurity(requireActivity(),
            SdkUiInitializer.apiLayer?.config?.isProtectedScreen ?: false)
    }

    override fun onDetach() {
        super.onDetach()
        CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
    }

    /**
     * Both setup methods run for every sheet. Each looks up its own view ids, and ids missing from
     * that sheet give null, which the safe calls skip. So a tenure sheet's list gets bound, and a
     * nudge sheet's buttons get wired.
     */
    override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {
        setupEmiTenureList(view)
        setupSaveCardNudge(view)
    }

    /**
     * Styles the nudge pay button like the main pay button. It then wires the buttons for either
     * info mode or pay mode.
     */
    fun setupSaveCardNudge(view: View) {
        saveCardNudgePayNowButton = view.findViewById(R.id.btnSaveCardNudgePayNow)
        continueWithoutSavingView = view.findViewById(R.id.tvContinueWithoutSaving)
        ViewUtils.updateBackgroundColor(
            requireContext(),
            saveCardNudgePayNowButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(
            saveCardNudgePayNowButton,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )
        // In info mode the primary button only closes the sheet, and the continue-without-saving
        // link is hidden.
        if (isNudgeMode) {
            saveCardNudgePayNowButton?.text = resources.getString(R.string.payu_back)
            continueWithoutSavingView?.visibility = View.GONE
            saveCardNudgePayNowButton?.setOnClickListener {
                bottomSheet?.dismiss()
            }
        } else {
            saveCardNudgePayNowButton?.text = resources.getString(R.string.payu_save_card_and_pay)
            // Both pay-mode actions set shouldSaveCard, dismiss the sheet, start payment and turn
            // off layout security. They differ only in the saved-card flag.
            saveCardNudgePayNowButton?.setOnClickListener {
                paymentViewModel?.selectedPaymentOption?.shouldSaveCard = true
                bottomSheet?.dismiss()
                paymentViewModel?.makePayment()
                CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
            }
            continueWithoutSavingView?.setOnClickListener {
                paymentViewModel?.selectedPaymentOption?.shouldSaveCard = false
                bottomSheet?.dismiss()
                paymentViewModel?.makePayment()
                CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
            }
        }
    }

    /**
     * Shows a snackbar for the new state of the save-card switch and writes the flag into the
     * selected option. It also runs when the saveCardChecked observer changes the switch
     * programmatically.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.switchSaveCard -> {
                if (!isChecked) {
                    ViewUtils.showSnackBar(
                        getString(R.string.payu_this_card_will_not_be_saved),
                        R.drawable.payu_cards_placeholder,
                        activity
                    )
                } else {
                    ViewUtils.showSnackBar(
                        getString(R.string.payu_this_card_will_be_saved),
                        R.drawable.payu_cards_placeholder,
                        activity
                    )
                }

                paymentViewModel?.selectedPaymentOption?.shouldSaveCard = isChecked
            }
        }
    }

    /**
     * Binds the sheet's tenure list to the EMI options. Nothing is bound when the list is null or
     * empty.
     */
    fun setupEmiTenureList(view: View) {
        val options = emiOptions
        if (options == null || options.isEmpty()) {
            return
        }
        val emiTenuresRecycler: RecyclerView? = view.findViewById(R.id.rvEmiTenures)
        val closeIcon: ImageView? = view.findViewById(R.id.ivCloseIcon)
        closeIcon?.setOnClickListener {
            bottomSheet?.dismiss()
        }

        emiTenuresRecycler?.layoutManager = LinearLayoutManager(context)
        // The adapter is created once and reused for later sheets, with only its list replaced.
        // This keeps the fragment-level observers pointed at the same adapter. A tenure tap passes
        // the option, label and value to onTenureSelected.
        if (emiTenuresAdapter == null) {
            emiTenuresAdapter = EmiTenuresAdapter(emiOptions) { emiOption, label, value ->
                paymentViewModel?.onTenureSelected(
                    emiOption,
                    label,
                    value
                )
            }
        } else {
            emiTenuresAdapter?.setList(emiOptions)
        }
        emiTenuresRecycler?.adapter = emiTenuresAdapter
    }

    override fun bottomSheetAttach() {
    }

    override fun bottomSheetDetach() {
    }

}
