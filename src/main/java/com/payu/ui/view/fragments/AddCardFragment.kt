/*
 * Shows the form for entering a new card and paying with it, whether a regular card, a
 * gift-voucher style card with fixed last digits for "GlobalVault", or a SODEXO scheme card, with
 * an optional EMI switch and a save-card nudge. onCreateView binds the views, creates a
 * fragment-scoped CardViewModel and an activity-scoped OfferViewModel, and subscribes many
 * LiveData observers that push view model state back into these views. Typed text flows through
 * CardTextWatcher into onInputChanged, which hands each field to the view model for validation. A
 * pay click either opens the save-card nudge or calls submitCardDetails, which fills
 * addCardRequest or sodexoRequest and then pays or moves the EMI flow to tenure eligibility.
 * CardViewModel must exist before setupTextWatchers and focusAndShowKeyboard run, because both use
 * it.
 */
package com.payu.ui.view.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.payu.base.models.CardScheme
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.calculateEmi.CalculateEmiRequest
import com.payu.cardscanner.PayU
import com.payu.cardscanner.callbacks.PayUCardListener
import com.payu.commonui.utils.CommonUIViewUtils
import com.payu.nfc.NfcHolder
import com.payu.nfc.NfcUtils
import com.payu.nfc.interfaces.NfcCallback
import com.payu.nfc.utils.NfcStatus
import com.payu.nfc.view.NFCActivity
import com.payu.nfc.R as NfcR
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.MonitoringEditText
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.CardViewModel
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.ViewModelFactory
import com.payu.ui.view.CardTextWatcher
import com.payu.ui.view.activities.AdditionalChargeObserver
import com.payu.ui.view.activities.ApplyEmiOfferObserver
import com.payu.ui.view.activities.BankInfoRequestedObserver
import com.payu.ui.view.activities.BankNameObserver
import com.payu.ui.view.activities.CalculateEmiFailureObserver
import com.payu.ui.view.activities.CalculateEmiRequestObserver
import com.payu.ui.view.activities.CardFetchErrorObserver
import com.payu.ui.view.activities.CollapseBottomSheetObserver
import com.payu.ui.view.activities.EmiDisclaimerObserver
import com.payu.ui.view.activities.EmiOptionsObserver
import com.payu.ui.view.activities.EmiSelectionObserver
import com.payu.ui.view.activities.EmiStateObserver
import com.payu.ui.view.activities.EmiSwitchObserver
import com.payu.ui.view.activities.EmiTenuresObserver
import com.payu.ui.view.activities.ExpiryErrorObserver
import com.payu.ui.view.activities.GlobalVaultObserver
import com.payu.ui.view.activities.InterestRateObserver
import com.payu.ui.view.activities.PaymentOptionSelectedObserver
import com.payu.ui.view.activities.ProceedWithSodexoObserver
import com.payu.ui.view.activities.SavedCardNudgeBottomSheetObserver
import com.payu.ui.view.activities.SavedCardNudgeObserver
import com.payu.ui.view.activities.SelectedTenureObserver
import com.payu.ui.view.activities.SendBankObserver
import com.payu.ui.view.activities.ShowEmiLayoutObserver
import com.payu.ui.view.activities.ShowNudgeLayoutObserver
import com.payu.ui.view.activities.ShowSiLayoutObserver
import com.payu.ui.view.activities.SmsIndicatorObserver
import com.payu.ui.view.activities.TenureSelectedObserver
import com.payu.otpassist.ApplyOfferDataObserver
import com.payu.otpassist.ApplySiOfferObserver
import com.payu.otpassist.BottomSheetAnimationObserver
import com.payu.otpassist.BottomSheetLayoutObserver
import com.payu.otpassist.CardNumberErrorObserver
import com.payu.otpassist.CardTypeObserver
import com.payu.otpassist.ClickedCardTenureObserver
import com.payu.otpassist.CvvTooltipObserver
import com.payu.otpassist.DownloadSuccessObserver
import com.payu.otpassist.ExpandBottomSheetObserver
import com.payu.otpassist.ExpiryTooltipObserver
import com.payu.otpassist.FullScreenLoaderObserver
import com.payu.otpassist.GiftVoucherIssuerIconObserver
import com.payu.otpassist.HideFullScreenLoaderObserver
import com.payu.otpassist.InstallmentTitleObserver
import com.payu.otpassist.LastEmiShownObserver
import com.payu.otpassist.LayoutIdObserver
import com.payu.otpassist.MobileNumberErrorObserver
import com.payu.otpassist.NameOnCardErrorObserver
import com.payu.otpassist.NameOnCardFocusObserver
import com.payu.otpassist.OfferDetailsObserver
import com.payu.otpassist.PaymentOptionListObserver
import com.payu.otpassist.SelectedInstallmentObserver
import com.payu.otpassist.SelectedPaymentOptionObserver
import com.payu.otpassist.ShowBackButtonObserver
import com.payu.otpassist.ShowEmiInstallmentObserver
import com.payu.otpassist.ShowSavedCardObserver
import com.payu.otpassist.SodexoCardObserver
import com.vallenix.tutor.live.module.beforeclassinteraction.BeforeClassClickListener
import com.vallenix.tutor.live.module.beforeclassinteraction.BeforeClassActionClickListener
import com.vallenix.tutor.live.module.mic.videomic.ui.MixedClickListener
import com.vallenix.tutor.live.module.mic.videomic.ui.PanelClickListener

/**
 * Acts as its own click, checked-change, focus, bottom-sheet and monitor listener. It is also the
 * CardInputListener that each CardTextWatcher calls back, so every input event returns here and is
 * routed by view id through the when blocks below.
 */
class AddCardFragment : Fragment(), CardInputListener, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    View.OnFocusChangeListener, RoundedCornerBottomSheet.OnBottomSheetListener,
    MonitoringEditText.OnMonitorListener {

    /**
     * Card number field for every flow except "GlobalVault". It takes the focus and monitor
     * listeners in onCreateView, and cardNumberWatcher is registered on it whichever field that
     * watcher was built around.
     */
    var cardNumberInput: MonitoringEditText? = null
    var nameOnCardInput: EditText? = null
    var expiryInput: EditText? = null
    var cvvInput: EditText? = null
    var payButton: Button? = null
    var payButtonLayout: ConstraintLayout? = null
    var payProgressBar: ProgressBar? = null
    /**
     * Its checked state is copied into addCardRequest only when the pay button is pressed. Its
     * visibility, together with saveCardSwitchLayout, decides whether the save-card nudge appears
     * before paying.
     */
    var saveCardCheckBox: CheckBox? = null
    var emiSwitch: SwitchCompat? = null
    var offerTitle: TextView? = null
    var offerDetails: TextView? = null
    var offerDiscount: TextView? = null
    var offerText: TextView? = null
    var removeOfferButton: TextView? = null
    var expiryErrorText: TextView? = null
    var cvvErrorText: TextView? = null
    var issuerImage: ImageView? = null
    var giftVoucherIssuerImage: ImageView? = null
    var addCardLayout: ConstraintLayout? = null
    var bottomSheet: RoundedCornerBottomSheet? = null
    var consentText: TextView? = null
    var selectInstallmentText: TextView? = null
    var totalAmountText: TextView? = null
    var saveCardSwitchLayout: ConstraintLayout? = null
    var scrollView: NestedScrollView? = null
    var emiInstallmentLayout: ConstraintLayout? = null
    var emiTenuresLayout: ConstraintLayout? = null
    var emiSwitchGroup: Group? = null
    var nfcImage: ImageView? = null
    var cardNumberLayout: ConstraintLayout? = null
    var cvvLayout: ConstraintLayout? = null
    var expiryLayout: ConstraintLayout? = null
    var nameOnCardLayout: ConstraintLayout? = null
    var changeOfferLayout: ConstraintLayout? = null
    var emiSummaryLayout: ConstraintLayout? = null
    var processingFeeLayout: ConstraintLayout? = null
    var cardNumberLabel: TextView? = null
    var transparentView: View? = null
    var noCostEmiText: TextView? = null
    var emiInterestText: TextView? = null
    var cashbackText: TextView? = null
    var siSummaryTitle: TextView? = null
    var siSummaryLayout: ConstraintLayout? = null
    var emiSummaryTitle: TextView? = null
    var processingFeeTitle: TextView? = null
    var expiryTooltipIcon: ImageView? = null
    var cvvTooltipIcon: ImageView? = null
    var emiTenuresAdapter: EmiTenuresAdapter? = null

    var isCardFieldFocused = false

    var cardNumberWatcher: CardTextWatcher? = null
    var expiryWatcher: CardTextWatcher? = null
    var cvvWatcher: CardTextWatcher? = null
    var nameOnCardWatcher: CardTextWatcher? = null


    var nameOnCardRow: View? = null
    var bajajCardNumberInput: EditText? = null
    var bajajCardWatcher: CardTextWatcher? = null

    var cameraImage: ImageView? = null
    var addNewCardTitle: TextView? = null
    /**
     * Read from the fragment arguments. Any non-null value starts the issuer image load. When it
     * is a SavedCardOption, its card number supplies the last four digits shown in the
     * "GlobalVault" flow.
     */
    var paymentOption: PaymentOption? = null

    /**
     * Card number field used instead of cardNumberInput when initiatedFrom is "GlobalVault". Its
     * text is validated together with the digits already shown in last4DigitsText.
     */
    var giftVoucherInput: MonitoringEditText? = null

    var last4DigitsText: TextView? = null
    var cardViewModel: CardViewModel? = null
    var offerViewModel: OfferViewModel? = null
    /**
     * Entry-point label from the arguments, defaulting to "Cards". The values "Sodexo",
     * "GlobalVault" and PaymentType.EMI.name select different view model flags, custom notes,
     * watcher targets and paymentOptionCodeFrom prefixes.
     */
    var initiatedFrom = "Cards"
    val cardGroupSize: Int = 5 // For card number
    val expiryGroupSize: Int = 3  //For card expiry date
    val expirySeparator: Char = '/' //For card expiry date
    val delayDuration: Long = 500L
    /**
     * Detached from addCardLayout in onDestroy through ViewUtils.removeViewTreeListener.
     */
    var addCardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var mobileNumberInput: EditText? = null

    var totalAmount: Double? = 0.0
    var processingFeeAmount: Double? = 0.0
    var cashbackAmount: Double? = 0.0


    /* EMI variables */
    var emiOptions : ArrayList<PaymentOption>? = null
    /**
     * Follows the EMI switch. The view model keeps its own isEmiSelected, set in the same branch,
     * and submitCardDetails reads that one.
     */
    var isEmiSelected : Boolean = false

    /**
     * Decides in setupNudgeButtons whether the nudge's main button acts as back or as
     * save-and-pay.
     */
    var isNudgeShown = false
    var saveNudgePayButton: Button? = null
    var continueWithoutSavingText: TextView? = null

    /**
     * Runs before onCreateView, so initiatedFrom and paymentOption are already set when the views
     * are bound and the view model flags are chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Only a non-null stored value replaces the "Cards" default. A missing key keeps the
            // default.
            if (it.get(ARG_INITIATED_FROM) != null) {
                initiatedFrom = it.getString(ARG_INITIATED_FROM).toString()
            }
            paymentOption = it.getParcelable<PaymentOption>(ARG_PAYMENT_OPTION)
        }

        NfcAdapter.getDefaultAdapter(activity)
    }

    /**
     * The steps run in a fixed order: bind views, attach listeners, create both view models,
     * choose the flow from initiatedFrom, set up watchers, then observe. Later steps read fields
     * that earlier steps set.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.add_card_layout, container, false)
        consentText = view.findViewById(R.id.tv_consent_text)
        cardNumberInput = view.findViewById(R.id.et_add_card)
        bajajCardNumberInput = view.findViewById(R.id.et_bajaj_card_no)
        cardNumberLayout = view.findViewById(R.id.rlCardNumber)
        cvvLayout = view.findViewById(R.id.rlCvv)
        expiryInput = view.findViewById(R.id.etExpiry)
        nameOnCardInput = view.findViewById(R.id.etNameOnCard)
        expiryLayout = view.findViewById(R.id.rlExpiry)
        saveCardCheckBox = view.findViewById(R.id.switchSaveCard)
        emiSwitch = view.findViewById(R.id.switchEmiLayout)
        cvvInput = view.findViewById(R.id.etCvv)
        cvvTooltipIcon = view.findViewById(R.id.ivToolTipCvv)
        issuerImage = view.findViewById(R.id.iv_issuer_image)
        cameraImage = view.findViewById(R.id.iv_camera_image)
        cameraImage?.setOnClickListener(this)
        expiryTooltipIcon = view.findViewById(R.id.ivToolTipExpiry)
        expiryErrorText = view.findViewById(R.id.tvErrorExpiry)
        cvvErrorText = view.findViewById(R.id.tvErrorCvv)
        offerText = view.findViewById(R.id.tvOfferText)
        addNewCardTitle = view.findViewById(R.id.tvAddNewCard)
        payButtonLayout = view.findViewById(R.id.payButtonLayout)
        payButton = payButtonLayout?.findViewById(R.id.btnPay)
        payProgressBar = payButtonLayout?.findViewById(R.id.cpbProgressBarBtn)
        transparentView = view.findViewById(R.id.transparentView)
        addCardLayout = view.findViewById(R.id.llAddCard)
        scrollView = view.findViewById(R.id.scrollViewAddCard)
        emiInstallmentLayout = view.findViewById(R.id.rlEmiInstallment)
        emiTenuresLayout = view.findViewById(R.id.rlEmiTenuresLayout)
        cardNumberLabel = view.findViewById(R.id.tvCardNumberLabel)
        view.findViewById<TextView>(R.id.tvMobileNumberLabel)
        view.findViewById<ConstraintLayout>(R.id.rlMobileNumber)
        view.findViewById<TextView>(R.id.tvMobileNumberError)
        mobileNumberInput = view.findViewById<EditText>(R.id.etMobileNumber)
        // Prefills the mobile number from the payment params' phone. A null phone leaves the field
        // empty, because TextView.setText treats null as empty text.
        mobileNumberInput?.setText(SdkUiInitializer.apiLayer?.payUPaymentParams?.phone)
        nameOnCardLayout = view.findViewById(R.id.llNameOnCard)
        view.findViewById<ProgressBar>(R.id.pbMobileNumber)
        view.findViewById<ImageView>(R.id.ivEmiIcon)
        view.findViewById<TextView>(R.id.tvFooterEmiName)
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        siSummaryLayout = view.findViewById(R.id.siSummary)
        offerTitle = view.findViewById(R.id.tvOfferTitle)
        offerDetails = view.findViewById(R.id.tvOfferDetails)
        offerDiscount = view.findViewById(R.id.tvOfferDisc)
        removeOfferButton = view.findViewById(R.id.tvRemoveOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)
        totalAmountText = view.findViewById(R.id.tvTotalAmountDisplay)
        saveCardSwitchLayout = view.findViewById(R.id.rlSwitchSaveCard)
        selectInstallmentText = view.findViewById(R.id.tvSelectInstallment)
        emiInterestText = view.findViewById(R.id.tvEmiInterest)
        noCostEmiText = view.findViewById(R.id.tvNoCostEmi)
        emiSummaryLayout = view.findViewById(R.id.emiSummary)
        processingFeeLayout = view.findViewById(R.id.emiSummaryProcessingFee)
        // Both summary layouts contain a child with the same id. Each title is therefore looked up
        // inside its own layout, not from the root view, so the two fields point at different
        // TextViews.
        emiSummaryTitle = emiSummaryLayout?.findViewById(R.id.tv_emi_summary_title)
        processingFeeTitle = processingFeeLayout?.findViewById(R.id.tv_emi_summary_title)
        cashbackText = view.findViewById(R.id.tvEmiCashBackText)

        //Set click listeners
        removeOfferButton?.setOnClickListener(this)
        transparentView?.setOnClickListener(this)
        payButton?.setOnClickListener(this)
        expiryTooltipIcon?.setOnClickListener(this)
        cvvTooltipIcon?.setOnClickListener(this)

        //Set focus listeners
        cardNumberInput?.onFocusChangeListener = this
        mobileNumberInput?.onFocusChangeListener = this
        bajajCardNumberInput?.onFocusChangeListener = this
        cardNumberInput?.setOnMonitorListener(this)
        expiryInput?.onFocusChangeListener = this
        cvvInput?.onFocusChangeListener = this
        nameOnCardInput?.onFocusChangeListener = this
        // The save-card checkbox and the EMI switch share onCheckedChanged, which tells them apart
        // by view id.
        saveCardCheckBox?.setOnCheckedChangeListener(this)
        emiSwitch?.setOnCheckedChangeListener(this)
        emiInstallmentLayout?.setOnClickListener(this)
        nameOnCardRow = view.findViewById(R.id.rlNameOnCard)

        //config primary color
        ViewUtils.updateBackgroundColor(
            requireContext(), payButton, SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(payButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)

        //Gift voucher
        giftVoucherInput = view.findViewById(R.id.etAddCardGv)
        last4DigitsText = view.findViewById(R.id.last4digitCards)
        val savedCardOption = (paymentOption as? SavedCardOption)
        val endIndex = savedCardOption?.cardNumber?.length ?: 0
        // Only numbers longer than four characters are used. For example, a 16-digit number gives
        // substring(12, 16), its last four digits. A shorter number, a missing one, or a
        // paymentOption that is not a SavedCardOption leaves last4DigitsText untouched.
        if (endIndex > 4) savedCardOption?.cardNumber?.let { last4DigitsText?.text = it.substring((endIndex - 4), endIndex) }
        giftVoucherIssuerImage = view.findViewById(R.id.iv_issuer_image_gv)
        giftVoucherInput?.onFocusChangeListener = this
        giftVoucherInput?.setOnMonitorListener(this)
        emiSwitchGroup = view.findViewById(R.id.rlSwitchEmi)

        //Show saved card nudge bottomsheet on click
        val showBottomSheet = view.findViewById<ImageView>(R.id.ivSavedCardNudge)
        showBottomSheet?.setOnClickListener(this)

        //Check if the card scanner SDK is available or not based on that decide the visibility of camera icon
        if (!Utils.isSdkAvailable("com.payu.cardscanner.PayU"))
            // Utils.isSdkAvailable is given the scanner's class name. When it reports false the
            // camera icon is hidden, and onClick repeats the check before opening the scanner.
            cameraImage?.visibility = View.GONE

        //Load the image of the payment option
        val imageParam = paymentOption?.let { ImageParam(it, true, R.drawable.payu_cards_placeholder) }
        // Image loading starts only when paymentOption is set. The result returns through
        // ImageLoadCallback wrapping this fragment, and payu_cards_placeholder is passed as the
        // drawable argument of ImageParam.
        if (imageParam != null) {
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(imageParam, ImageLoadCallback(this))
        }

        // Only the "GlobalVault" flow reveals the last-four-digits text filled above. Every other
        // flow keeps its layout visibility.
        if (initiatedFrom == "GlobalVault") last4DigitsText?.visibility =
            View.VISIBLE

        offerDetails?.setOnClickListener(this)

        //NFC
        nfcImage = view.findViewById(R.id.iv_nfc_image)
        nfcImage?.setOnClickListener(this)
        // The NFC icon is shown only when InternalConfig enables NFC, the device returns an NFC
        // adapter and NfcUtils.nfcStatus is SUCCESS. Any other case keeps the visibility from the
        // layout.
        if (InternalConfig.isNfcEnabled) {
            val nfcContext: Context? = activity
            if (NfcAdapter.getDefaultAdapter(nfcContext) != null && NfcUtils.nfcStatus == NfcStatus.SUCCESS) {
                nfcImage?.visibility = View.VISIBLE
            }
        }
        //Get reference to the shared view model
        offerViewModel = activity?.let {
            // Scoped to the activity, so the same instance is shared with other fragments of that
            // activity. Without an attached activity, view creation fails with the thrown
            // exception.
            ViewModelProvider(it).get(OfferViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        val map = HashMap<String, Any>()

        // Scoped to this fragment and built through ViewModelFactory with an empty map. It must be
        // assigned here before focusAndShowKeyboard and setupTextWatchers run. Otherwise
        // showKeyboard would be skipped and the non-null assertion in setupTextWatchers would
        // throw.
        cardViewModel =
            ViewModelProvider(this,
                ViewModelFactory(requireActivity().application, map))
                .get(CardViewModel::class.java)

        //Request focus and show keyboard
        focusAndShowKeyboard(cardNumberInput)
        // Runs after the request for cardNumberInput. A hidden view refuses focus, so whichever of
        // the two fields is visible ends up focused, and the later call wins if both can take it.
        focusAndShowKeyboard(giftVoucherInput)

        cardViewModel?.let {
            it.initiatedFromBottomSheet = initiatedFrom
            // The isNotEmpty checks add nothing beyond the equality tests, which alone pick the
            // branch. "Sodexo" sets isSodexoCard and loads the SODEXO custom note. "GlobalVault"
            // sets isGlobalVault. Any other value clears isGlobalVault. The last two branches both
            // load the CARD custom note.
            if (it.initiatedFromBottomSheet.isNotEmpty() && it.initiatedFromBottomSheet == "Sodexo") {
                it.isSodexoCard.value = true
                it.customNote.value = Utils.getCustomeNoteDetails(
                    PaymentType.SODEXO, SdkUiInitializer.apiLayer?.config?.customNoteDetails
                )
            } else if (it.initiatedFromBottomSheet.isNotEmpty() && it.initiatedFromBottomSheet == "GlobalVault") {
                it.isGlobalVault.value = true
                it.customNote.value = Utils.getCustomeNoteDetails(
                    PaymentType.CARD, SdkUiInitializer.apiLayer?.config?.customNoteDetails
                )
            } else {
                it.isGlobalVault.value = false
                it.customNote.value = Utils.getCustomeNoteDetails(
                    PaymentType.CARD, SdkUiInitializer.apiLayer?.config?.customNoteDetails
                )
            }
        }

        // These are starting values. A new card is saved only if the checkbox is ticked when
        // paying, while sodexoRequest starts with saving on until the save switch changes it.
        cardViewModel?.addCardRequest?.setShouldSaveCard(false)
        cardViewModel?.sodexoRequest?.setShouldSaveCard(true)

        // The prefix depends on the entry point. For example, initiatedFrom "EMI" gives "L4 EMI",
        // while "Cards" gives "L3 Cards" and "GlobalVault" gives "L3 GlobalVault".
        if (initiatedFrom == PaymentType.EMI.name) offerViewModel?.paymentOptionCodeFrom?.value =
            "L4 $initiatedFrom" else offerViewModel?.paymentOptionCodeFrom?.value = "L3 $initiatedFrom"
        // For "GlobalVault" the card number watcher is built around giftVoucherInput. Every other
        // flow builds it around cardNumberInput. setupTextWatchers registers that watcher on both
        // fields either way.
        if (initiatedFrom == "GlobalVault") setupTextWatchers(giftVoucherInput) else setupTextWatchers(
            cardNumberInput
        )

        //start Observing the change in view model value
        cardViewModel?.cardType?.observe(viewLifecycleOwner, CardTypeObserver(this, 2))
        cardViewModel?.additionalCharge?.observe(viewLifecycleOwner, AdditionalChargeObserver(this, 1))
        cardViewModel?.cardNumberErrorLiveData?.observe(viewLifecycleOwner, CardNumberErrorObserver(this, 2))
        cardViewModel?.nameOnCardErrorLiveData?.observe(viewLifecycleOwner, NameOnCardErrorObserver(this, 2))
        cardViewModel?.emiOptionsLiveData?.observe(viewLifecycleOwner, EmiOptionsObserver(this, 1))
        cardViewModel?.expiryErrorLiveData?.observe(viewLifecycleOwner, ExpiryErrorObserver(this, 1))
        cardViewModel?.cvvErrorLiveData?.observe(viewLifecycleOwner, CvvErrorObserver(this, 0))
        cardViewModel?.customNote?.observe(viewLifecycleOwner, CustomNoteObserver(this, 0))
        cardViewModel?.payButtonStateLiveData?.observe(viewLifecycleOwner, PayButtonStateObserver(this, 0))
        cardViewModel?.cardIssuerIconLiveData?.observe(viewLifecycleOwner, CardIssuerIconObserver(this, 0))
        cardViewModel?.mobileNumberErrorLiveData?.observe(viewLifecycleOwner, MobileNumberErrorObserver(this, 2))
        cardViewModel?.expiryTooltipLiveData?.observe(viewLifecycleOwner, ExpiryTooltipObserver(this, 2))
        cardViewModel?.nameOnCardFocused?.observe(viewLifecycleOwner, NameOnCardFocusObserver(this, 2))
        cardViewModel?.cvvTooltipLiveData?.observe(viewLifecycleOwner, CvvTooltipObserver(this, 2))
        cardViewModel?.cardFetchErrorLiveData?.observe(viewLifecycleOwner, CardFetchErrorObserver(this, 1))
        cardViewModel?.showEmiLayoutLiveData?.observe(viewLifecycleOwner, ShowEmiLayoutObserver(this, 1))
        cardViewModel?.isPaymentOptionSelectedLiveData?.observe(viewLifecycleOwner, PaymentOptionSelectedObserver(this, 1))
        cardViewModel?.showSiLayoutLiveData?.observe(viewLifecycleOwner, ShowSiLayoutObserver(this, 1))
        cardViewModel?.bankInfoRequested?.observe(viewLifecycleOwner, BankInfoRequestedObserver(this, 1))
        cardViewModel?.emiStateLiveData?.observe(viewLifecycleOwner, EmiStateObserver(this, 1))
        cardViewModel?.showSavedCardFragmentLiveData?.observe(viewLifecycleOwner, ShowSavedCardObserver(this, 2))
        cardViewModel?.closeKeyboardWithMobileNumber?.observe(viewLifecycleOwner, CloseKeyboardObserver.INSTANCE)
        cardViewModel?.updatePaymentOptionList?.observe(viewLifecycleOwner, PaymentOptionListObserver(this, 2))
        cardViewModel?.layoutId?.observe(viewLifecycleOwner, LayoutIdObserver(this, 2))
        cardViewModel?.showEmiInstallmentLiveData?.observe(viewLifecycleOwner, ShowEmiInstallmentObserver(this, 2))
        cardViewModel?.installmentTitle?.observe(viewLifecycleOwner, InstallmentTitleObserver(this, 2))
        cardViewModel?.clickedCardTenureLiveData?.observe(viewLifecycleOwner, ClickedCardTenureObserver(this, 2))
        cardViewModel?.lastEmiShownLiveData?.observe(viewLifecycleOwner, LastEmiShownObserver(this, 2))
        cardViewModel?.selectedPaymentOptionLiveData?.observe(viewLifecycleOwner, SelectedPaymentOptionObserver(this, 2))
        cardViewModel?.selectedInstallment?.observe(viewLifecycleOwner, SelectedInstallmentObserver(this, 2))
        cardViewModel?.showFullScreenLoaderLiveData?.observe(viewLifecycleOwner, FullScreenLoaderObserver(this, 2))
        cardViewModel?.showBackButton?.observe(viewLifecycleOwner, ShowBackButtonObserver(this, 2))
        cardViewModel?.giftVoucherIssuerIcon?.observe(viewLifecycleOwner, GiftVoucherIssuerIconObserver(this, 1))
        cardViewModel?.offerDetailsLiveData?.observe(viewLifecycleOwner, OfferDetailsObserver(this, 2))
        cardViewModel?.applyOfferDataLiveData?.observe(viewLifecycleOwner, ApplyOfferDataObserver(this, 2))
        cardViewModel?.isSodexoCard?.observe(viewLifecycleOwner, SodexoCardObserver(this, 2))
        cardViewModel?.hideFullScreenLoaderLiveData?.observe(viewLifecycleOwner, HideFullScreenLoaderObserver(this, 2))
        cardViewModel?.downloadSuccess?.observe(viewLifecycleOwner, DownloadSuccessObserver(this, 2))
        cardViewModel?.updateBottomSheetLayout?.observe(viewLifecycleOwner, BottomSheetLayoutObserver(this, 2))
        cardViewModel?.startBottomSheetAnimationLiveData?.observe(viewLifecycleOwner, BottomSheetAnimationObserver(this, 2))
        cardViewModel?.expandBottomSheetLiveData?.observe(viewLifecycleOwner, ExpandBottomSheetObserver(this, 2))
        offerViewModel?.applySIOfferLiveData?.observe(viewLifecycleOwner, ApplySiOfferObserver(this, 2))
        offerViewModel?.applyEmiOfferLiveData?.observe(viewLifecycleOwner, ApplyEmiOfferObserver(this, 1))
        cardViewModel?.collapseBottomSheetLiveData?.observe(viewLifecycleOwner, CollapseBottomSheetObserver(this, 1))
        cardViewModel?.isGlobalVault?.observe(viewLifecycleOwner, GlobalVaultObserver(this, 1))
        cardViewModel?.updateBankNameLiveData?.observe(viewLifecycleOwner, BankNameObserver(this, 1))
        cardViewModel?.savedCardNudgeLiveData?.observe(viewLifecycleOwner, SavedCardNudgeObserver(this, 1))
        cardViewModel?.isEmiSwitchOn?.observe(viewLifecycleOwner, EmiSwitchObserver(this, 1))
        cardViewModel?.emiTenuresLiveData?.observe(viewLifecycleOwner, EmiTenuresObserver(this, 1))
        cardViewModel?.emiSelectionEvent?.observe(viewLifecycleOwner, EmiSelectionObserver(this, 1))
        cardViewModel?.sendBankLiveData?.observe(viewLifecycleOwner, SendBankObserver(this, 1))
        cardViewModel?.showSavedCardNudgeBottomSheet?.observe(viewLifecycleOwner, SavedCardNudgeBottomSheetObserver(this, 1))
        cardViewModel?.calculateEmiFailureLiveData?.observe(viewLifecycleOwner, CalculateEmiFailureObserver(this, 1))
        cardViewModel?.showNudgeLayout?.observe(viewLifecycleOwner, ShowNudgeLayoutObserver(this, 1))
        cardViewModel?.proceedWithSodexoLiveData?.observe(viewLifecycleOwner, ProceedWithSodexoObserver(this, 1))
        cardViewModel?.interestRateLiveData?.observe(viewLifecycleOwner, InterestRateObserver(this, 1))
        cardViewModel?.calculateEmiRequest?.observe(viewLifecycleOwner, CalculateEmiRequestObserver(this, 1))
        cardViewModel?.isTenureSelected?.observe(viewLifecycleOwner, TenureSelectedObserver(this, 1))
        cardViewModel?.emiDisclaimerLiveData?.observe(viewLifecycleOwner, EmiDisclaimerObserver(this, 1))
        cardViewModel?.smsIndicatorLiveData?.observe(viewLifecycleOwner, SmsIndicatorObserver(this, 1))
        cardViewModel?.selectedTenureData?.observe(viewLifecycleOwner, SelectedTenureObserver(this, 1))
        offerViewModel?.selectedOfferInfo?.observe(viewLifecycleOwner, SelectedOfferInfoObserver(this, 0))
        cardViewModel?.canStartAnimation?.observe(viewLifecycleOwner, StartAnimationObserver(this, 0))
        cardViewModel?.cardState?.observe(viewLifecycleOwner, CardStateObserver(this, 0))

        return view
    }

    /**
     * Initializes TextWatchers
     */
    fun setupTextWatchers(editText: MonitoringEditText?) {
        // cardViewModel must already be non-null, or the assertion throws. The first character of
        // its cardSeparators string separates the card number groups. submitCardDetails strips
        // that same string out before building a request.
        cardNumberWatcher =
            CardTextWatcher(
                editText,
                cardGroupSize,
                cardViewModel!!.cardSeparators[0],
                this
            )
        expiryWatcher =
            CardTextWatcher(
                expiryInput,
                expiryGroupSize,
                expirySeparator,
                this
            )
        // The remaining fields share group size 6 and the same separator argument. Each field
        // still gets its own watcher instance.
        cvvWatcher =
            CardTextWatcher(
                cvvInput,
                6,
                '\u0000',
                this
            )
        nameOnCardWatcher =
            CardTextWatcher(
                nameOnCardInput,
                6,
                '\u0000',
                this
            )
        mobileNumberWatcher =
            CardTextWatcher(
                mobileNumberInput,
                6,
                '\u0000',
                this
            )
        bajajCardWatcher =
            CardTextWatcher(
                bajajCardNumberInput,
                6,
                '\u0000',
                this
            )
        // Watchers take effect only once registered here. cardNumberWatcher is added to both
        // cardNumberInput and giftVoucherInput, whichever of them it was constructed with.
        cardNumberInput?.addTextChangedListener(cardNumberWatcher)
        expiryInput?.addTextChangedListener(expiryWatcher)
        cvvInput?.addTextChangedListener(cvvWatcher)
        nameOnCardInput?.addTextChangedListener(nameOnCardWatcher)
        mobileNumberInput?.addTextChangedListener(mobileNumberWatcher)
        bajajCardNumberInput?.addTextChangedListener(bajajCardWatcher)
        giftVoucherInput?.addTextChangedListener(cardNumberWatcher)
    }

    /**
     * Ask for the focus and show keyboard
     */
    fun focusAndShowKeyboard(view: View?) {
        // Tells the view model the keyboard is shown before ViewUtils shows it. A null view still
        // updates the view model but requests no focus and shows no keyboard.
        view?.requestFocus()
        cardViewModel?.showKeyboard(true)
        view?.let { ViewUtils.showSoftKeyboard(it) }
    }

    /**
     * Callback method from [CardTextWatcher] to get triggered when input field content changes
     *
     * @param value   Input field value
     * @param fieldId Input field id
     */
    override fun onInputChanged(value: String, fieldId: Int) {
        // Branches on the field id that CardTextWatcher passes. Ids without a branch are ignored.
        // Validation results come back through the LiveData observers registered in onCreateView,
        // not through a return value.
        when (fieldId) {
            R.id.etAddCardGv -> {
                // The gift voucher field holds only the leading digits, so the shown last four are
                // appended before validation. For example, typed "123456781234" plus shown "5678"
                // is validated as the 16-digit "1234567812345678".
                cardViewModel?.validateCardNumber("$value${last4DigitsText?.text}")
            }
            R.id.et_add_card -> {
                //Instead of getting from the EditText, we can use the value passed by TextWatcher
                cardViewModel?.validateCardNumber(value)
            }
            R.id.etExpiry -> {
                cardViewModel?.validateCardExpiry(value)
            }
            R.id.etCvv -> {
                cardViewModel?.validateCardCvv(value)
            }
            R.id.etNameOnCard -> {
                cardViewModel?.let {
                    // Name and mobile validity are written straight onto the view model.
                    // enablePayButton is then called so the pay button reflects the new flags.
                    it.isValidNameOnCard = Utils.isValidNameOnCard(value)
                    it.enablePayButton()
                }
            }
            R.id.etMobileNumber -> {
                cardViewModel?.let {
                    val mobileNumber = value.trim()
                    // The value is trimmed first. An empty or all-blank entry is marked invalid
                    // without calling Utils.isValidPhoneNumber.
                    it.isValidMobileNumber = mobileNumber.isNotEmpty() && Utils.isValidPhoneNumber(mobileNumber)
                    it.enablePayButton()
                }
            }
        }
    }

    /**
     * Callback method from [CardTextWatcher] to get triggered
     * when paste into Edit Text is triggered.
     */
    override fun onTextPaste() {
        // Places the cursor after the last character of cardNumberInput. For example, after
        // pasting 19 characters the selection index becomes 19.
        cardNumberInput?.let { it.setSelection(it.text.length) }
    }


    //Initialize the views
    fun setupNudgeButtons(view: View) {
        // Called from getInflatedView for every bottom sheet layout. findViewById returns null
        // when that layout lacks the nudge views, and the safe calls below then skip them.
        saveNudgePayButton = view.findViewById(R.id.btnSaveCardNudgePayNow)
        continueWithoutSavingText = view.findViewById(R.id.tvContinueWithoutSaving)
        //Set primary color
        ViewUtils.updateBackgroundColor(requireContext(), saveNudgePayButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary)
        ViewUtils.updateButtonTextColor(saveNudgePayButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)

        // When the nudge has already been shown, the main button reads as back and the
        // continue-without-saving text is hidden. Otherwise the button offers save-and-pay, and
        // both it and the text get their own listeners.
        if (isNudgeShown) {
            saveNudgePayButton?.text = resources.getString(R.string.payu_back)
            //Text should not be visible
            continueWithoutSavingText?.visibility = View.GONE
            saveNudgePayButton?.setOnClickListener(BeforeClassClickListener(this, 2))
        } else {
            saveNudgePayButton?.text = resources.getString(R.string.payu_save_card_and_pay)
            saveNudgePayButton?.setOnClickListener(BeforeClassActionClickListener(this, 2))

            //Register click listener
            continueWithoutSavingText?.setOnClickListener(MixedClickListener(this, 2))
        }
    }

    /**
     * Bottom sheet callback that receives the inflated sheet layout. It fills whichever of the
     * close icon, amount text, EMI tenure list and nudge buttons that layout contains, since each
     * lookup is null-safe.
     */
    override fun getInflatedView(view: View, bottomSheet: RoundedCornerBottomSheet) {
        //Set click listener to close icon
        val viewCloseIcon = view.findViewById<ImageView>(R.id.ivCloseIcon)
        viewCloseIcon?.setOnClickListener(PanelClickListener(this, 2))
        val textViewAmount = view.findViewById<TextView>(R.id.tvAmount)
        textViewAmount?.let {
            // The amount string is parsed and turned back into text before formatting. For
            // example, "100" becomes "100.0" and is then passed to Utils.formatAmount for the
            // payu_pay_amount string.
            it.text = context?.run {
                getString(R.string.payu_pay_amount, Utils.formatAmount(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull().toString()))
            }
        }
        // The tenure list is bound only when emiOptions has at least one entry. A null or empty
        // list leaves the recycler view untouched.
        if (!emiOptions.isNullOrEmpty()) {
            val emiTenuresRecyclerView: RecyclerView? = view.findViewById(R.id.rvEmiTenures)
            emiTenuresRecyclerView?.layoutManager = LinearLayoutManager(context)
            val adapter = emiTenuresAdapter
            // The adapter is created once, with EmiTenureSelectListener(this). Later sheets only
            // pass the new list through setList, so the same adapter and selection listener are
            // reused.
            if (adapter == null) emiTenuresAdapter =
                EmiTenuresAdapter(emiOptions, EmiTenureSelectListener(this)) else emiOptions?.let {
                adapter.setList(it)
            }
            emiTenuresRecyclerView?.adapter = emiTenuresAdapter
        }
        setupNudgeButtons(view)
    }

    /**
     * Applies the config's protected-screen flag to the activity's layout security, and a null
     * config counts as false. onDetach and submitCardDetails later reset it to false.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        CommonUIViewUtils.updateLayoutSecurity(
            requireActivity(),
            SdkUiInitializer.apiLayer?.config?.isProtectedScreen == true
        )
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.switchSaveCard -> {
                // Unticking switches the title to the enter-details text and shows the
                // will-not-be-saved snackbar. Ticking restores the add-new-card title and shows
                // the will-be-saved message.
                if (!isChecked) {
                    addNewCardTitle?.text = resources.getString(R.string.payu_enter_card_details)
                    ViewUtils.showSnackBar(resources.getString(R.string.payu_this_card_will_not_be_saved), R.drawable.payu_cards_placeholder, activity)
                }
                else {
                    addNewCardTitle?.text = resources.getString(R.string.payu_add_new_card)
                    ViewUtils.showSnackBar(
                        resources.getString(R.string.payu_this_card_will_be_saved),
                        R.drawable.payu_cards_placeholder,
                        activity
                    )
                }
                // Only sodexoRequest and the current emiPaymentOption follow the switch right
                // away, and a null emiPaymentOption is skipped. addCardRequest picks up the
                // checkbox state in onClick when pay is pressed.
                cardViewModel?.sodexoRequest?.setShouldSaveCard(isChecked)
                cardViewModel?.emiPaymentOption?.setShouldSaveCard(isChecked)
            }

            R.id.switchEmiLayout -> {
                // Switching EMI either way first clears the selected payment option, installment,
                // tenure, EMI option and calculation flag. A tenure chosen before the switch
                // changed therefore never carries over.
                isEmiSelected = isChecked
                cardViewModel?.let { viewModel ->
                    //Reset the EMI selection state
                    InternalConfig.setPaymentOptionSelected(false)
                    viewModel.isPaymentOptionSelected = false
                    viewModel.isEmiSwitchOn.value = isChecked
                    viewModel.installmentTitle.value = viewModel.appContext.getString(R.string.payu_select_installment)
                    viewModel.selectedInstallment.value = null
                    viewModel.isEmiSelected = isChecked
                    viewModel.emiPaymentOption = null
                    viewModel.emiSelectionEvent.value = Event(false)
                    viewModel.isTenureSelected.value = false
                    viewModel.selectedTenureData.value = null
                    viewModel.isEmiCalculated = false
                    // Turning EMI on republishes the stored emiOptions and requests an EMI
                    // calculation for the full amount. For example, an amount of "1500" gives
                    // 1500.0, while a missing or unparsable amount falls back to 0.0.
                    if (isChecked) {
                        viewModel.emiOptionsLiveData.value = viewModel.emiOptions
                        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
                        viewModel.calculateEmiRequest.value = CalculateEmiRequest(
                            null, false, null, viewModel.getEmiOptionList(), null, false, amount
                        )
                    } else {
                        // Turning EMI off clears the disclaimer and SMS indicator, then calls
                        // showBycurrentCardAuth on the view model.
                        viewModel.emiDisclaimerLiveData.value = null
                        viewModel.smsIndicatorLiveData.value = null
                        viewModel.showBycurrentCardAuth()
                    }
                    // Runs after every reset above, so the pay button sees the cleared selection.
                    // The interest charged in InternalConfig is cleared after it.
                    viewModel.enablePayButton()
                    InternalConfig.setInterestCharged(null)
                }

                // The offer view model is refiltered for the new EMI state through
                // OfferFilterManager, its change-offer view is hidden, and any user-chosen offer
                // is dropped from InternalConfig.
                offerViewModel?.let {
                    OfferFilterManager.handlePayUsingEMI(isChecked, emiOptions, it)
                    it.showChangeOfferView(false)
                    InternalConfig.setUserSelectedOfferInfo(null)
                }

                // Only when EMI is turned off, the chosen interest rate is cleared and
                // post-transaction offers are requested again.
                if (!isChecked) {
                    cardViewModel?.let {
                        it.selectedEmiInterestRate = null
                        it.getPostTransactionOffer()
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // The click is ignored whenever MultipleClickHandler.isSafeOnClickListener returns false,
        // before any branch runs.
        if (!MultipleClickHandler.isSafeOnClickListener()) return
        when (view?.id) {
            R.id.btnPay -> {
                //Hide keyboard before requesting payment
                ViewUtils.hideSoftKeyboard(requireActivity())
                // The checkbox state is copied into addCardRequest before either path, so both the
                // nudge and a direct submit see the current choice.
                cardViewModel?.addCardRequest?.setShouldSaveCard(saveCardCheckBox!!.isChecked)
                // When the save option is visible but unticked, the save-card nudge opens instead
                // of paying. submitCardDetails runs only when the option is hidden or already
                // ticked.
                if (saveCardSwitchLayout?.visibility == View.VISIBLE &&
                    saveCardCheckBox?.visibility == View.VISIBLE &&
                    saveCardCheckBox?.isChecked == false) {
                    cardViewModel?.showNudgeBottomSheet()
                }
                else
                    submitCardDetails()
            }

            R.id.ivToolTipExpiry -> {
                cardViewModel?.onExpiryTooltipClick()
            }

            R.id.ivToolTipCvv -> {
                cardViewModel?.onCvvTooltipClick()
            }

            // Tapping the transparent overlay sets bankInfoRequested to false and signals
            // closeKeyboardWithMobileNumber, which the observer registered in onCreateView
            // receives.
            R.id.transparentView -> {
                cardViewModel?.let {
                    it.bankInfoRequested.value = false
                    it.closeKeyboardWithMobileNumber.value = true
                }
            }

            // Removing an offer clears it in the offer view model and in InternalConfig first. The
            // card view model then handles the removal and refreshes offers with false.
            R.id.tvRemoveOfferButton -> {
                offerViewModel?.showChangeOfferView(false)
                InternalConfig.setUserSelectedOfferInfo(null)
                cardViewModel?.onRemoveOfferClicked()
                cardViewModel?.refreshOffers(false)
            }

            R.id.tvOfferDetails -> {
                offerViewModel?.requestBottomSheet(true)
            }

            R.id.iv_camera_image -> {
                if (Utils.isSdkAvailable("com.payu.cardscanner.PayU")) {
                    // Opens the scanner only if the class check still passes at click time, with a
                    // PayUCardListener that overrides none of its members.
                    PayU.openScanner(requireContext(), object : PayUCardListener {})
                }
            }

            R.id.ivSavedCardNudge -> {
                // This will directly show the nudge bottom sheet
                cardViewModel?.let {
                    // Opens the nudge sheet directly. The back button and nudge layout flags are
                    // set before the layout id, which is assigned last.
                    it.showBackButton.setValue(true)
                    it.showNudgeLayout.setValue(true)
                    it.layoutId.setValue(R.layout.save_card_nudge_bottomsheet)
                }

            }

            R.id.rlEmiInstallment -> {
                // The layout becomes focusable in touch mode just long enough to take focus away
                // from the text fields. It is then reverted so later taps do not focus it.
                emiInstallmentLayout?.isFocusableInTouchMode = true
                emiInstallmentLayout?.requestFocus()
                emiInstallmentLayout?.isFocusableInTouchMode = false
                // The tenure layout id is set first, then the view model is asked to update the
                // EMI list.
                cardViewModel?.layoutId?.setValue(R.layout.layout_emi_tenure)
                cardViewModel?.updateEmiList()
            }

            R.id.iv_nfc_image -> {
                // Check if NFC is enabled
                val nfcEnabled = NfcUtils.isNfcEnabled(activity)

                ViewUtils.hideSoftKeyboard(activity)

                // With NFC off, a non-cancelable dialog is built from the NFC library's layout and
                // theme. Allow opens the system NFC settings screen, and Don't Allow only closes
                // the dialog.
                if (!nfcEnabled) {
                    // NFC is not enabled, ask the user for access
                    val dialogContext: Context? = activity
                    val dialogView = LayoutInflater.from(dialogContext)
                        .inflate(NfcR.layout.permission_dialog_layout, null)
                    val dialogTitle: TextView = dialogView.findViewById<AppCompatTextView>(NfcR.id.dialogTitle)
                    val dialogMessage: TextView = dialogView.findViewById<AppCompatTextView>(NfcR.id.dialogMessage)
                    dialogTitle.text = "Allow NFC Access"
                    dialogMessage.text = "This app needs access to NFC to read card details."
                    AlertDialog.Builder(dialogContext, NfcR.style.PermissionDialogTheme).setView(dialogView)
                        .setPositiveButton("Allow") { _, _ ->
                            dialogContext?.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                        }
                        .setNegativeButton("Don't Allow") { _, _ ->
                        }
                        .setCancelable(false).create()
                        .show()
                } else {
                    // NFC is enabled, open the NFC screen
                    AnalyticsUtils.logNFCImpression(activity as Context, "NFC Page Opened")

                    // The callback is stored in NfcHolder before NFCActivity starts. Nothing
                    // starts when the fragment has no activity.
                    val nfcActivity = activity
                    val nfcCallback = object : NfcCallback {}
                    if (nfcActivity != null) {
                        NfcHolder.callback = nfcCallback
                        nfcActivity.startActivity(Intent(nfcActivity, NFCActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * The mobile number, bajajCardNumberInput and gift voucher fields also use this listener but
     * have no branch, so their focus changes are ignored here.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.et_add_card -> {
                //Show disconnected snack bar if needed
                if (!ViewUtils.isInternetAvailable(requireContext())) {
                    NetworkManager.registerReceiver(requireContext().applicationContext)
                    ViewUtils.showSnackBar(
                        resources.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        activity
                    )
                }
                cardViewModel?.showKeyboard(hasFocus)
            }

            R.id.etExpiry -> {
                cardViewModel?.onCardExpiryFocus(hasFocus)
            }

            R.id.etCvv -> {
                cardViewModel?.onCvvFocus(hasFocus)
            }

            R.id.etNameOnCard -> {
                cardViewModel?.nameOnCardFocused?.setValue(hasFocus)
            }
        }
    }

    /**
     * This will make the payment
     */
    fun submitCardDetails() {
        // Without a connection nothing is built or sent. The else branch registers the receiver
        // and shows the warning instead.
        if (ViewUtils.isInternetAvailable(requireContext())) {
            //Dismiss snack bar before proceeding
            ViewUtils.dismissSnackBar()

            // The trimmed name goes onto addCardRequest only, and it is set before the scheme
            // check.
            cardViewModel?.addCardRequest?.setNameOnCard(nameOnCardInput?.text.toString().trim())
            cardViewModel?.let { viewModel ->
                viewModel.cardState.value = Event(true)
                // The request is picked by detected scheme and filled from the view model's parsed
                // expiry and encrypted card number and CVV. Every occurrence of the cardSeparators
                // string is removed from the card number, ignoring case.
                if (viewModel.cardType.value == CardScheme.SODEXO) {
                    val sodexoRequest = viewModel.sodexoRequest
                    sodexoRequest.setNewCard(true)
                    sodexoRequest.setExpiryMonth(viewModel.cardExpiryMonth)
                    sodexoRequest.setExpiryYear(viewModel.cardExpiryYear)
                    sodexoRequest.setCardNumber(viewModel.encryptedCardNo.replace(viewModel.cardSeparators, "", true))
                    sodexoRequest.setCvv(viewModel.encryptedCvv)
                    sodexoRequest.setPaymentType(PaymentType.SODEXO)
                    // The view model's current additional charge is attached to the request's BIN
                    // info. Nothing is set when cardBinInfo is null.
                    sodexoRequest.cardBinInfo?.additionalCharge = viewModel.additionalCharge.value
                    AnalyticsUtils.logSaveCard(viewModel.appContext, "L3 Sodexo")
                    AnalyticsUtils.logMakePaymentEvent(viewModel.appContext.applicationContext, viewModel.sodexoRequest)
                } else {
                    val addCardRequest = viewModel.addCardRequest
                    addCardRequest.setExpiryMonth(viewModel.cardExpiryMonth)
                    addCardRequest.setExpiryYear(viewModel.cardExpiryYear)
                    //remove the separators from the card number and just set the card number
                    addCardRequest.setCardNumber(
                        viewModel.encryptedCardNo.replace(
                            viewModel.cardSeparators,
                            "",
                            true
                        )
                    )
                    addCardRequest.setCvv(viewModel.encryptedCvv)
                    addCardRequest.setPaymentType(PaymentType.CARD)
                    // Same as the SODEXO branch: the current additional charge goes onto
                    // addCardRequest's BIN info when that info exists.
                    addCardRequest.cardBinInfo?.additionalCharge = viewModel.additionalCharge.value
                    AnalyticsUtils.logSaveCard(viewModel.appContext, "L3 Cards")
                    AnalyticsUtils.logMakePaymentEvent(
                        viewModel.appContext.applicationContext,
                        viewModel.addCardRequest
                    )
                }
                //Add card details to the SI params
                val map = viewModel.getPaymentParams()
                // The payment params take category and type from addCardRequest's BIN info in both
                // scheme branches. A null params object is skipped.
                map?.let {
                    map.ccCategory = viewModel.addCardRequest.cardBinInfo?.cardType?.name
                    map.ccCardType = viewModel.addCardRequest.cardBinInfo?.cardCategory
                }

                // With EMI selected, the card details are copied from addCardRequest into
                // emiPaymentOption and the flow moves to the CardTenureEligibility state instead
                // of paying. When emiPaymentOption is null, this branch does nothing.
                if (viewModel.isEmiSelected) {
                    viewModel.emiPaymentOption?.apply {
                        //prefill all the required details
                        cardNumber = viewModel.addCardRequest.cardNumber
                        cardBinInfo = viewModel.addCardRequest.cardBinInfo
                        cvv = viewModel.addCardRequest.cvv
                        expiryMonth = viewModel.addCardRequest.expiryMonth
                        expiryYear = viewModel.addCardRequest.expiryYear
                        var paymentFlowState = PaymentFlowState()
                        paymentFlowState.setPaymentState(PaymentState.CardTenureEligibility)
                        SdkUiInitializer.apiLayer?.updatePaymentState(
                            Utils.getPaymentModel(
                                this,
                                paymentFlowState
                            ),
                            ViewUtils.getToolbar(viewModel.appContext, additionalCharge)
                        )
                    }

                } else {
                    //Check if it Sodexo card then it initiate Sodexo card payment...
                    if (viewModel.cardType.value == CardScheme.SODEXO) {
                        // Without EMI, the request that matches the detected card scheme is passed
                        // to makePayment.
                        viewModel.makePayment(viewModel.sodexoRequest)
                    }
                    //If it normal credit, debit, one click card flow then it initiate normal card payment...
                    else {
                        viewModel.makePayment(viewModel.addCardRequest)
                    }
                }
            }
            // Reached after every submit that had a connection, which resets the layout security
            // applied in onAttach.
            CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
        } else {
            //Warn user that no internet connection is available.
            NetworkManager.registerReceiver(requireContext().applicationContext)
            ViewUtils.showSnackBar(
                resources.getString(R.string.payu_no_internet_connection),
                R.drawable.payu_no_internet,
                activity
            )
        }
    }

    /**
     * Detaches addCardLayoutListener from addCardLayout when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //remove view tree observer for add card layout
        ViewUtils.removeViewTreeListener(addCardLayoutListener, addCardLayout)
    }

    /**
     * Resets layout security to false when the fragment leaves its activity, undoing onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        CommonUIViewUtils.updateLayoutSecurity(
            requireActivity(), false
        )
    }


    companion object {

        /**
         * Argument keys read in onCreate: the entry-point label and the parcelable PaymentOption.
         */
        private const val ARG_INITIATED_FROM = "initiated_from"
        private const val ARG_PAYMENT_OPTION = "paymentOption"

        const val NO_VALUE = 0
    }

    /**
     * Built in setupTextWatchers and registered on mobileNumberInput, the field whose input
     * onInputChanged checks under etMobileNumber.
     */
    var mobileNumberWatcher: CardTextWatcher? = null

    override fun bottomSheetAttach() {
    }

    override fun bottomSheetDetach() {
    }

    override fun handleBottomSheetClose() {
    }

    override fun onPause() {
        // Hides the soft keyboard whenever the fragment pauses, for example when NFCActivity or
        // the system NFC settings screen comes to the front.
        super.onPause()
        //hide keyboard if open
        ViewUtils.hideSoftKeyboard(activity)
    }

}
