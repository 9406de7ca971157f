/*
 * Collects a net-banking beneficiary's account number, holder name, IFSC, account type and
 * verification mode, then stores them in the SDK's standing-instruction params and advances the
 * payment state when Pay is tapped. onCreateView finds the views and builds an AccountViewModel
 * from the payment model plus an activity-scoped OfferViewModel. It may prefill and lock fields
 * from the NBOptions beneficiary details, then observes LiveData that drives visibility, text and
 * tints. The fragment is the single listener for focus, clicks, text changes and bottom-sheet
 * callbacks; each edit runs the focused field's validator and then validateForm, whose outcome
 * reaches the Pay button through isPayButtonEnabled. Account type and verification mode are picked
 * in a RoundedCornerBottomSheet, and the tag strings passed to showBottomSheet must match the tag
 * checked in getInflatedView.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.NBOptions
import com.payu.base.models.PayUBeneficiaryDetail
import com.payu.base.models.PayUBeneficiaryVerificationMode
import com.payu.base.models.PaymentModel
import com.payu.commonui.utils.CommonUIViewUtils
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.ViewModelFactory
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.AccountViewModel

/***
 *  Fragment for entering net banking beneficiary details. Uses [AccountViewModel].
 *
 */
class AddNetBankingDetailsFragment : Fragment(), View.OnFocusChangeListener, View.OnClickListener,
    RoundedCornerBottomSheet.OnBottomSheetListener, TextWatcher {

    /**
     * Read from the "paymentModel" argument in onCreate and passed to ViewModelFactory under the
     * same key; its paymentOption is cast to NBOptions to find prefill data, so a non-NB option
     * skips prefill.
     */
    var paymentModel: PaymentModel? = null
    /**
     * Created only in onCreateView while the activity is alive; every use is null-safe, so if it
     * was never created, no validation runs and none of its observers are registered.
     */
    var accountViewModel: AccountViewModel? = null
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity rather than scoped to this fragment.
     */
    var offerViewModel: OfferViewModel? = null

    var accountNumberField: EditText? = null
    var accountHolderNameField: EditText? = null
    var ifscField: EditText? = null
    var ifscErrorText: TextView? = null
    var ifscRetryIcon: ImageView? = null
    var accountTypeField: EditText? = null
    var bankImage: ImageView? = null
    var accountNumberLayout: View? = null
    var payButton: Button? = null
    var consentText: TextView? = null
    var accountNumberMinLengthError: TextView? = null
    var accountHolderNameLayout: View? = null
    var ifscLayout: View? = null
    var accountTypeLayout: View? = null
    var verificationModeLayout: View? = null
    /**
     * Holds the sheet most recently opened by showBottomSheet; each call replaces it, and the
     * radio and close handlers dismiss whichever sheet is stored here.
     */
    var bottomSheet: RoundedCornerBottomSheet? = null
    var changeOfferOption: RelativeLayout? = null
    var offerDiscount: TextView? = null
    var ifscProgress: ProgressBar? = null
    var accountNumberLabel: TextView? = null
    var offerTitle: TextView? = null
    var offerDetails: TextView? = null
    var removeOfferButton: TextView? = null
    var siSummaryTitle: TextView? = null
    var siSummaryTitleLayout: ConstraintLayout? = null
    var verificationModeGroup: Group? = null
    var verificationModeField: EditText? = null
    /**
     * Label of the chosen account type, set by prefill or by the account type sheet and null when
     * neither radio matches; at Pay it is turned into an account type by Utils.getAccountType, so
     * it must hold the same strings those paths write.
     */
    var accountTypeName: String? = null
    /**
     * Radio button id last checked in the account type sheet, used to re-check it when the sheet
     * is opened again; prefill does not set it.
     */
    var accountTypeCheckId: Int? = null
    /**
     * Set to true only when the beneficiary details carry a non-empty account number and prefill
     * runs.
     */
    var isPrefilled = false

    /**
     * Applies the protected-screen setting on attach; a missing apiLayer or config counts as false
     * because of the == true comparison.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val isProtectedScreen = SdkUiInitializer.apiLayer?.config?.isProtectedScreen == true
        CommonUIViewUtils.updateLayoutSecurity(requireActivity(), isProtectedScreen)
    }

    /**
     * Always resets screen security to false when the fragment leaves, whatever the config said,
     * so the setting does not carry over to the activity's next screen.
     */
    override fun onDetach() {
        super.onDetach()
        CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
    }

    /**
     * If arguments are missing or lack the key, paymentModel stays null, and the offer fetch,
     * prefill and view model all receive null payment data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paymentModel = it.getParcelable("paymentModel")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        val view =
            inflater.inflate(R.layout.add_net_banking_details_layout, container, false)
        //Finding views
        accountNumberField = view?.findViewById(R.id.et_account_number)
        accountHolderNameField = view?.findViewById(R.id.et_account_holder_name)
        ifscField = view?.findViewById(R.id.etIfsc)
        // AllCaps upper-cases typed letters and LengthFilter caps input at 11 characters, so
        // validateIfsc never sees lowercase or longer text typed into the field.
        ifscField?.filters =
            arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(11))
        ifscErrorText = view?.findViewById(R.id.tvIfscError)
        ifscRetryIcon = view?.findViewById(R.id.ivRetryIfscDetails)
        ifscProgress = view?.findViewById(R.id.pbfetchIfsc)
        accountTypeField = view?.findViewById(R.id.et_account_type)
        bankImage = view?.findViewById(R.id.iv_bank_image)
        accountNumberLayout = view?.findViewById(R.id.rlAccountNumber)
        payButton = view?.findViewById(R.id.btnPay)
        consentText = view?.findViewById(R.id.tv_consent_text)
        accountNumberMinLengthError = view?.findViewById(R.id.tvAccountNumberMinLengthError)
        accountHolderNameLayout = view?.findViewById(R.id.rlAccountHolderName)
        ifscLayout = view?.findViewById(R.id.rlIfsc)
        accountTypeLayout = view?.findViewById(R.id.rlAccountType)
        accountNumberLabel = view?.findViewById(R.id.tvAccountNumberLabel)
        verificationModeLayout = view?.findViewById(R.id.rlVerificationMode)
        verificationModeGroup = view?.findViewById(R.id.llVerificationMode)
        verificationModeField = view?.findViewById(R.id.et_verification_mode)
        siSummaryTitle = view?.findViewById(R.id.tv_si_summary_title)
        siSummaryTitleLayout = view?.findViewById(R.id.tv_si_summary_title_layout)
        offerTitle = view?.findViewById(R.id.tvOfferTitle)
        offerDetails = view?.findViewById(R.id.tvOfferDetails)
        removeOfferButton = view?.findViewById(R.id.tvRemoveOfferButton)
        changeOfferOption = view?.findViewById(R.id.changeOfferOption)
        offerDiscount = view?.findViewById(R.id.tvOfferDisc)
        view?.findViewById<ConstraintLayout>(R.id.tpvAccountOptions)
        view?.findViewById<TextView>(R.id.tvTpvInfo)
        val recommendedOption = view?.findViewById<ConstraintLayout>(R.id.recommendedOption)
        recommendedOption?.findViewById<RecyclerView>(R.id.rvrecommendedoptions)

        // The fragment itself handles clicks on the remove-offer button, the Pay button, the retry
        // icon and the two picker fields; onClick tells them apart by view id.
        removeOfferButton?.setOnClickListener(this)
        // disable pay button
        ViewUtils.disableView(payButton)
        //Add Listeners
        accountNumberField?.onFocusChangeListener = this
        accountHolderNameField?.onFocusChangeListener = this
        ifscField?.onFocusChangeListener = this
        accountTypeField?.setOnClickListener(this)
        verificationModeField?.setOnClickListener(this)
        // One TextWatcher is shared by four fields; afterTextChanged works out the source from
        // focus, so text set programmatically on an unfocused field only triggers validateForm.
        accountNumberField?.addTextChangedListener(this)
        accountHolderNameField?.addTextChangedListener(this)
        ifscField?.addTextChangedListener(this)
        accountTypeField?.addTextChangedListener(this)
        payButton?.setOnClickListener(this)
        ifscRetryIcon?.setOnClickListener(this)
        // Update pay button colors from config
        ViewUtils.updateBackgroundColor(requireContext(), payButton, SdkUiInitializer.apiLayer?.config?.primaryColor, R.color.one_payu_colorPrimary)
        ViewUtils.updateButtonTextColor(payButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)
        // The map is the only argument channel to the view model factory; the key must stay
        // "paymentModel".
        val map = HashMap<String, Any?>()
        map["paymentModel"] = paymentModel
        // Skips building view models, prefill and focus when the activity is gone or finishing,
        // which also leaves every observer below unregistered.
        if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
            accountViewModel = ViewModelProvider(
                this,
                ViewModelFactory(requireActivity().application, map)
            )[AccountViewModel::class.java]
            // Uses the activity as owner so an offer applied elsewhere in the activity is visible
            // here; the throw fires only if activity became null between the check and this call.
            offerViewModel = activity?.run {
                ViewModelProvider(this)[OfferViewModel::class.java]
            } ?: throw Exception("Invalid Activity")
            // When a selected offer already carries a discounted total, it is passed as the first
            // argument; otherwise that parameter is left at its default, and only the charge, GST
            // and eNACH flag are passed.
            if (InternalConfig.selectedOfferInfo?.totalDiscountedAmount != null) {
                offerViewModel?.fetchDiscountOffer(
                    InternalConfig.selectedOfferInfo?.totalDiscountedAmount,
                    paymentModel?.paymentOption?.additionalCharge,
                    gstPercentageValue = paymentModel?.paymentOption?.gstPercentageValue,
                    isEnachPayment = Utils.isEnachPayment(paymentModel?.paymentOption?.paymentType),
                )
            } else {
                offerViewModel?.fetchDiscountOffer(
                    additionalCharge = paymentModel?.paymentOption?.additionalCharge,
                    gstPercentageValue = paymentModel?.paymentOption?.gstPercentageValue,
                    isEnachPayment = Utils.isEnachPayment(paymentModel?.paymentOption?.paymentType),
                )
            }
            // Becomes true only when a non-empty account number was prefilled; IFSC or name alone,
            // without an account number, prefill nothing and fall through to the focus request
            // below.
            var isFilledData = false
            (paymentModel?.paymentOption as? NBOptions)?.let { nbOptions ->
                nbOptions.beneficiaryDetails?.let { beneficiaryDetail ->
                    if (!beneficiaryDetail.beneficiaryAccountNumber.isNullOrEmpty()) {
                        isPrefilled = true
                        // setPrefilledText fires the TextWatcher while no prefilled field has
                        // focus, so that callback only runs validateForm; the explicit validate
                        // call that follows performs the field check, with false as the focus
                        // flag.
                        setPrefilledText(
                            accountNumberField,
                            beneficiaryDetail.beneficiaryAccountNumber
                        )
                        accountViewModel?.validateAccountNumber(beneficiaryDetail.beneficiaryAccountNumber, false)
                        if (!beneficiaryDetail.beneficiaryIfsc.isNullOrEmpty()) {
                            setPrefilledText(ifscField, beneficiaryDetail.beneficiaryIfsc)
                            accountViewModel?.validateIfsc(beneficiaryDetail.beneficiaryIfsc)
                        }
                        if (!beneficiaryDetail.beneficiaryName.isNullOrEmpty()) {
                            setPrefilledText(
                                accountHolderNameField,
                                beneficiaryDetail.beneficiaryName
                            )
                            accountViewModel?.validateAccountHolderName(beneficiaryDetail.beneficiaryName)
                        }
                        // Shows the type's name, keeps it in accountTypeName for Pay, and tells
                        // the view model; the field is now disabled, and a disabled Android view
                        // does not dispatch clicks, so the sheet cannot be opened from it.
                        beneficiaryDetail.beneficiaryAccountType?.let {
                            setPrefilledText(accountTypeField, it.typeName)
                            accountTypeName = it.typeName
                            accountViewModel?.selectAccountType(it.typeName)
                            // Removes every compound drawable from the locked account type field.
                            accountTypeField?.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                        }
                        // The mode is passed to the view model and the field is locked, but its
                        // text is not set here; it shows whatever the verificationModeName
                        // observer writes.
                        beneficiaryDetail.verificationMode?.let {
                            accountViewModel?.selectVerificationMode(it, false)
                            disableEditText(verificationModeField)
                            verificationModeField?.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                        }
                        // Runs after all prefilled fields are validated so the Pay button state
                        // reflects the whole prefilled form.
                        accountViewModel?.validateForm()
                        isFilledData = true
                    }
                }
            }
            // Without prefill, focus goes to the account number and the view model is told
            // directly that this field is focused.
            if (!isFilledData) {
                accountNumberField?.requestFocus()
                accountViewModel?.onAccountNumberFocusChanged(true)
            }
        }

        // Observe LiveData results
        accountViewModel?.let { viewModel ->
            viewModel.isPayButtonEnabled.observe(viewLifecycleOwner) { enabled ->
                if (enabled == true) ViewUtils.enableView(payButton) else ViewUtils.disableView(payButton)
            }
            viewModel.isAccountHolderNameFocused.observe(viewLifecycleOwner) { focused ->
                accountHolderNameLayout?.isSelected = focused == true
            }
            viewModel.showAccountNumberMinLengthError.observe(viewLifecycleOwner) { show ->
                accountNumberMinLengthError?.visibility = if (show == true) View.VISIBLE else View.GONE
            }
            // A non-null value is a layout id that opens a sheet tagged with this string; the
            // sheet handlers reset the value to null after a pick so a re-delivered value does not
            // reopen it.
            viewModel.verificationModeSheetLayout.observe(viewLifecycleOwner) { layout ->
                layout?.let { showBottomSheet(it, "VerificationMode_Bottom_Sheet_Tag") }
            }
            // Any tag other than the verification mode tag is treated as the account type sheet in
            // getInflatedView.
            viewModel.accountTypeSheetLayout.observe(viewLifecycleOwner) { layout ->
                layout?.let { showBottomSheet(it, "AccountType_Bottom_Sheet_Tag") }
            }
            viewModel.isIfscLoading.observe(viewLifecycleOwner) { loading ->
                ifscProgress?.visibility = if (loading == true) View.VISIBLE else View.GONE
            }
            viewModel.showIfscRetry.observe(viewLifecycleOwner) { show ->
                ifscRetryIcon?.visibility = if (show == true) View.VISIBLE else View.GONE
            }
            // A null resource id hides the bank logo instead of leaving a stale image.
            viewModel.bankImageRes.observe(viewLifecycleOwner) { imageRes ->
                if (imageRes != null) {
                    bankImage?.setImageResource(imageRes)
                    bankImage?.visibility = View.VISIBLE
                } else {
                    bankImage?.visibility = View.GONE
                }
            }
            viewModel.accountNumberLabelText.observe(viewLifecycleOwner) { text ->
                accountNumberLabel?.text = text
            }
            // Colour values may be a colour resource id or a colour string; applyFieldColor
            // handles both.
            viewModel.accountHolderNameColor.observe(viewLifecycleOwner) { color ->
                applyFieldColor(accountHolderNameLayout, color)
            }
            viewModel.ifscColor.observe(viewLifecycleOwner) { color ->
                applyFieldColor(ifscLayout, color)
            }
            viewModel.isSiSummaryVisible.observe(viewLifecycleOwner) { visible ->
                siSummaryTitleLayout?.visibility = if (visible == true) View.VISIBLE else View.GONE
            }
            viewModel.siSummaryTitleText.observe(viewLifecycleOwner) { text ->
                siSummaryTitle?.text = text
            }
            viewModel.accountNumberColor.observe(viewLifecycleOwner) { color ->
                applyFieldColor(accountNumberLayout, color)
            }
            viewModel.isVerificationModeVisible.observe(viewLifecycleOwner) { visible ->
                verificationModeGroup?.visibility = if (visible == true) View.VISIBLE else View.GONE
            }
            // A null or empty error hides the text, so clearing the error is done by posting null.
            viewModel.ifscError.observe(viewLifecycleOwner) { error ->
                ifscErrorText?.text = error
                ifscErrorText?.visibility = if (error.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            viewModel.consentTextValue.observe(viewLifecycleOwner) { text ->
                consentText?.text = text
            }
            viewModel.verificationModeName.observe(viewLifecycleOwner) { name ->
                verificationModeField?.setText(name)
            }
            viewModel.accountTypeColor.observe(viewLifecycleOwner) { color ->
                applyFieldColor(accountTypeLayout, color)
            }
            viewModel.verificationModeColor.observe(viewLifecycleOwner) { color ->
                applyFieldColor(verificationModeLayout, color)
            }
            viewModel.isConsentVisible.observe(viewLifecycleOwner) { visible ->
                consentText?.visibility = if (visible == true) View.VISIBLE else View.GONE
            }
            viewModel.accountTypeText.observe(viewLifecycleOwner) { text ->
                accountTypeField?.setText(text)
            }
        }
        // Registered outside the account block, so it runs even when no AccountViewModel exists;
        // the change-offer row shows only while an offer is applied.
        this.offerViewModel?.isOfferApplied?.observe(viewLifecycleOwner) { applied ->
            changeOfferOption?.visibility = if (applied == true) View.VISIBLE else View.GONE
        }
        return view
    }

    /**
     * Text is set before the field is disabled, so the TextWatcher still fires for the new text.
     */
    fun setPrefilledText(editText: EditText?, text: String?) {
        editText?.setText(text)
        disableEditText(editText)
    }

    /**
     * Disables the field and drops focusability, so it can no longer gain focus or trigger
     * onFocusChange, and dims it to half opacity.
     */
    fun disableEditText(editText: EditText?) {
        editText?.isEnabled = false
        editText?.isFocusable = false
        editText?.isFocusableInTouchMode = false
        editText?.alpha = 0.5f
    }

    // Tints a field's background with a color resource or a color string
    private fun applyFieldColor(field: View?, color: Any?) {
        val tint = when (color) {
            is Int -> ContextCompat.getColor(requireContext(), color)
            is String -> Color.parseColor(color)
            else -> return
        }
        // Tints the existing background drawable; a view without a background is left unchanged.
        field?.background?.setTint(tint)
    }

    //Click Listener on View
    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id; an unknown id or a null view matches no branch.
        val id = v?.id
        when {
            // Moves focus off the text fields, clears the holder-name focus flag and posts the
            // sheet layout, which the accountTypeSheetLayout observer turns into a bottom sheet.
            id == R.id.et_account_type -> {
                (accountTypeLayout?.requestFocus())
                accountViewModel?.isAccountHolderNameFocused?.value = false
                accountViewModel?.let {
                    it.isAccountHolderNameFocused.value = false
                    it.accountTypeSheetLayout.value = R.layout.account_type_bottom_sheet_layout
                }
            }

            // Same pattern as the account type branch, but posts the verification mode sheet
            // layout to its own LiveData, so the observer opens it with the verification mode tag.
            id == R.id.et_verification_mode -> {
                (verificationModeLayout?.requestFocus())
                accountViewModel?.isAccountHolderNameFocused?.value = false
                accountViewModel?.let {
                    it.isAccountHolderNameFocused.value = false
                    it.verificationModeSheetLayout.value = R.layout.mode_of_verification_type_bottom_sheet_layout
                }
            }

            // Pay proceeds only with connectivity; otherwise it registers the network receiver on
            // the application context and shows a no-internet snackbar.
            id == R.id.btnPay -> {
                if (ViewUtils.isInternetAvailable(context)) {
                    ViewUtils.dismissSnackBar()
                    // Screen security is lifted before the payment is handed off.
                    CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
                    accountViewModel?.let {
                        val accountHolderName = accountHolderNameField?.text.toString()
                        val accountNumber = accountNumberField?.text.toString()
                        val accountIfsc = ifscField?.text.toString()
                        val accountTypeValue = accountTypeName
                        // The beneficiary detail is written into the SDK's payment params; if
                        // payUSIParams is null, nothing is stored, but the analytics event and
                        // state update still run.
                        val payUSIParams = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams
                        val accountType = Utils.getAccountType(accountTypeValue)
                        // All three typed values are trimmed, the account type is derived from the
                        // displayed label, and the verification mode comes from the view model
                        // rather than from the field's text.
                        payUSIParams?.beneficiaryDetail =
                            PayUBeneficiaryDetail.Builder()
                                .setBeneficiaryName(accountHolderName.trim())
                                .setBeneficiaryAccountNumber(accountNumber.trim())
                                .setBeneficiaryIfsc(accountIfsc.trim())
                                .setBeneficiaryAccountType(accountType)
                                .setVerificationMode(it.verificationMode)
                                .build()
                        // The mode name becomes an empty string when no verification mode is set.
                        AnalyticsUtils.logMakePaymentEvent(
                            it.app,
                            it.paymentOption,
                            it.verificationMode?.modeName.orEmpty()
                        )
                        // Moves the SDK to the next payment state, built from the view model's
                        // option and flow state, together with a toolbar built from the option's
                        // charge and type.
                        SdkUiInitializer.apiLayer?.updatePaymentState(
                            Utils.getPaymentModel(it.paymentOption, it.paymentFlowState)
                            , ViewUtils.getToolbar(
                                it.app
                                , it.paymentOption?.additionalCharge
                                , it.paymentOption?.paymentType
                            )
                        )
                    }
                } else {
                    NetworkManager.registerReceiver(requireContext().applicationContext)
                    ViewUtils.showSnackBar(
                        resources.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        activity,
                    )
                }
            }

            // Re-runs IFSC validation on the field's current text, for example after a failed
            // lookup showed the retry icon.
            v?.id == R.id.ivRetryIfscDetails -> {
                accountViewModel?.validateIfsc(ifscField?.text.toString())
            }

            // Passes false to the offer view model's showChangeOfferView.
            v?.id == R.id.tvRemoveOfferButton -> {
                offerViewModel?.showChangeOfferView(false)
            }
        }
    }

    //TextWatcher

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //do nothing
    }

    /**
     * The first focused field wins: while typing "HDFC0" in IFSC, only validateIfsc runs, then
     * validateForm. Programmatic changes to the account type field match no branch, so they only
     * refresh the form state.
     */
    override fun afterTextChanged(s: Editable?) {
        when {
            accountNumberField?.hasFocus() == true ->
                accountViewModel?.validateAccountNumber(
                    accountNumberField?.text?.toString(),
                    accountNumberField?.hasFocus() ?: false
                )

            ifscField?.hasFocus() == true ->
                accountViewModel?.validateIfsc(ifscField?.text.toString())

            accountHolderNameField?.hasFocus() == true ->
                accountViewModel?.validateAccountHolderName(accountHolderNameField?.text?.toString())
        }
        // Runs after every text change, whichever field changed, so the Pay button state stays
        // current.
        accountViewModel?.validateForm()

    }

    //Editext OnFocusChange
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Any focus change on the three text fields first marks both sheets as closed in the view
        // model.
        accountViewModel?.updateAccountTypeSheetState(false)
        accountViewModel?.updateVerificationModeSheetState(false)
        when {
            // Both focus gain and loss go to the view model, and the account number is validated
            // with the new focus flag, letting it decide errors differently while editing.
            v?.id == R.id.et_account_number -> {
                accountViewModel?.onAccountNumberFocusChanged(hasFocus)
                accountViewModel?.validateAccountNumber(
                    accountNumberField?.text?.toString(),
                    hasFocus
                )
            }

            // On focus gain, the field is tinted with the config primary colour, or the default
            // resource when the config colour is null or empty. On focus loss, it is tinted
            // neutral if the name is valid and with the error colour otherwise.
            v?.id == R.id.et_account_holder_name -> {
                accountViewModel?.let {
                    if (hasFocus) {
                        it.isAccountHolderNameFocused.value = true
                        if (SdkUiInitializer.apiLayer?.config?.primaryColor.isNullOrEmpty()) {
                            it.accountHolderNameColor.value = R.color.one_payu_colorPrimary
                        } else {
                            it.accountHolderNameColor.value = SdkUiInitializer.apiLayer?.config?.primaryColor
                        }
                    } else {
                        it.isAccountHolderNameFocused.value = false
                        if (it.isAccountHolderNameValid) {
                            it.accountHolderNameColor.value = R.color.payu_color_338f9dbd
                        } else {
                            it.accountHolderNameColor.value = R.color.payu_color_de350b
                        }
                    }
                }
            }

            // On focus gain, an existing error is cleared when the IFSC is invalid, so no error
            // shows while editing. On focus loss, an invalid IFSC sets the invalid-code message
            // and the error tint, and a valid one gets the neutral tint.
            v?.id == R.id.etIfsc -> {
                accountViewModel?.let {
                    if (hasFocus) {
                        if (!it.isIfscValid) {
                            it.ifscError.value = null
                        }
                        if (SdkUiInitializer.apiLayer?.config?.primaryColor.isNullOrEmpty()) {
                            it.ifscColor.value = R.color.one_payu_colorPrimary
                        } else {
                            it.ifscColor.value = SdkUiInitializer.apiLayer?.config?.primaryColor
                        }
                    } else {
                        if (it.isIfscValid) {
                            it.ifscColor.value = R.color.payu_color_338f9dbd
                        } else {
                            it.ifscError.value = it.app.getString(R.string.payu_invalid_ifsc_code)
                            it.ifscColor.value = R.color.payu_color_de350b
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a new sheet on each call and shows it through the activity's fragment manager under
     * the given tag; the liveness check guards the !! on supportFragmentManager.
     */
    fun showBottomSheet(data: Int, viewName: String?) {
        if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
            bottomSheet = RoundedCornerBottomSheet.newInstance(data)
            bottomSheet?.show(activity?.supportFragmentManager!!, viewName)
            bottomSheet?.setListener(this)
        }
    }

    //Bottom Sheet Listener
    override fun handleBottomSheetClose() {
        // On close, sets the soft input mode to always hidden for the activity window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun bottomSheetAttach() {
    }

    override fun bottomSheetDetach() {
    }

    /**
     * Builds the contents of whichever sheet was inflated, chosen by its tag string; the tag must
     * equal the string passed in showBottomSheet.
     */
    override fun getInflatedView(view: View, mBottomSheet: RoundedCornerBottomSheet) {
        if (mBottomSheet.tag == "VerificationMode_Bottom_Sheet_Tag") {
            // Marks the verification mode sheet as open and the account type sheet as closed in
            // the view model.
            accountViewModel?.updateAccountTypeSheetState(false)
            accountViewModel?.updateVerificationModeSheetState(true)

            val netBankingRadioButton: RadioButton = view.findViewById(R.id.rb_net_banking)
            val debitCardRadioButton: RadioButton = view.findViewById(R.id.rb_debit_card)
            val aadhaarRadioButton: RadioButton = view.findViewById(R.id.rb_aadhaar)

            val netBankingLayout: RelativeLayout = view.findViewById(R.id.rl_net_banking)
            val debitCardLayout: RelativeLayout = view.findViewById(R.id.rl_debit_card)
            val aadhaarLayout: RelativeLayout = view.findViewById(R.id.rl_aadhaar)

            // Each option row is shown only if the view model's allowed modes contain that mode; a
            // null list hides all three.
            netBankingLayout.visibility =
                if (accountViewModel?.getVerificationModes()?.contains(PayUBeneficiaryVerificationMode.NET_BANKING) == true) View.VISIBLE else View.GONE
            debitCardLayout.visibility =
                if (accountViewModel?.getVerificationModes()?.contains(PayUBeneficiaryVerificationMode.DEBIT_CARD) == true) View.VISIBLE else View.GONE
            aadhaarLayout.visibility =
                if (accountViewModel?.getVerificationModes()?.contains(PayUBeneficiaryVerificationMode.AADHAAR) == true) View.VISIBLE else View.GONE

            // Pre-checks the current mode; any mode other than net banking or debit card checks
            // the Aadhaar option, and a null mode leaves all three unchecked.
            accountViewModel?.verificationMode?.let {
                when (it) {
                    PayUBeneficiaryVerificationMode.NET_BANKING -> {
                        netBankingRadioButton.isChecked = true
                        debitCardRadioButton.isChecked = false
                        aadhaarRadioButton.isChecked = false
                    }
                    PayUBeneficiaryVerificationMode.DEBIT_CARD -> {
                        netBankingRadioButton.isChecked = false
                        debitCardRadioButton.isChecked = true
                        aadhaarRadioButton.isChecked = false
                    }
                    else -> {
                        netBankingRadioButton.isChecked = false
                        debitCardRadioButton.isChecked = false
                        aadhaarRadioButton.isChecked = true
                    }
                }
            }

            // Each option stores its mode, clears the sheet layout so the observer will not reopen
            // it, writes the mode name into the field, revalidates the form and dismisses the
            // sheet.
            netBankingRadioButton.setOnClickListener {
                accountViewModel?.verificationMode = PayUBeneficiaryVerificationMode.NET_BANKING
                accountViewModel?.let {
                    it.verificationModeSheetLayout.value = null
                    it.isAccountHolderNameFocused.value = false
                    verificationModeField?.setText(it.verificationMode?.modeName)
                    it.validateForm()
                }
                bottomSheet?.dismiss()
            }

            debitCardRadioButton.setOnClickListener {
                accountViewModel?.verificationMode = PayUBeneficiaryVerificationMode.DEBIT_CARD
                accountViewModel?.let {
                    it.verificationModeSheetLayout.value = null
                    it.isAccountHolderNameFocused.value = false
                    verificationModeField?.setText(it.verificationMode?.modeName)
                    it.validateForm()
                }
                bottomSheet?.dismiss()
            }

            aadhaarRadioButton.setOnClickListener {
                accountViewModel?.verificationMode = PayUBeneficiaryVerificationMode.AADHAAR
                accountViewModel?.let {
                    it.verificationModeSheetLayout.value = null
                    it.isAccountHolderNameFocused.value = false
                    verificationModeField?.setText(it.verificationMode?.modeName)
                    it.validateForm()
                }
                bottomSheet?.dismiss()
            }

        } else {
            // Marks the account type sheet as open and the verification mode sheet as closed in
            // the view model.
            accountViewModel?.updateVerificationModeSheetState(false)
            accountViewModel?.updateAccountTypeSheetState(true)

            // Restores the previous pick before the listener is attached, so re-checking it does
            // not count as a new selection.
            if (accountTypeCheckId != null) {
                view.findViewById<RadioGroup>(R.id.rg_account_type)?.check(accountTypeCheckId!!)
            }

            // Maps the checked radio to a label: savings and current use their string resources,
            // and any other id clears the type. The label is stored for Pay, shown in the field
            // and passed to the view model before revalidating and dismissing.
            view.findViewById<RadioGroup>(R.id.rg_account_type)?.setOnCheckedChangeListener { group, checkedId ->
                accountViewModel?.let {
                    accountTypeCheckId = checkedId
                    it.accountTypeSheetLayout.value = null
                    it.isAccountHolderNameFocused.value = false
                    when (group.checkedRadioButtonId) {
                        R.id.rb_saving_account -> {
                            accountTypeName = getString(R.string.payu_saving_account_nb)
                            accountTypeField?.setText(accountTypeName)
                            it.selectAccountType(accountTypeName)
                        }

                        R.id.rb_current_account -> {
                            accountTypeName = getString(R.string.payu_current_account_nb)
                            accountTypeField?.setText(accountTypeName)
                            it.selectAccountType(accountTypeName)
                        }

                        else -> {
                            accountTypeName = null
                            accountTypeField?.setText(accountTypeName)
                            it.selectAccountType(null)
                        }
                    }
                    it.validateForm()
                }
                bottomSheet?.dismiss()
            }
        }
        // The close icon is shared by both sheets and only dismisses the sheet, leaving the sheet
        // layout LiveData and the selections unchanged.
        val closeIconImageView = view.findViewById<ImageView>(R.id.ivCloseIcon)
        closeIconImageView?.setOnClickListener {
            if (bottomSheet != null) {
                bottomSheet?.dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
