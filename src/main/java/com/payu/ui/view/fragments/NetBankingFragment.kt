/*
 * Shows the net banking payment options in a RecyclerView and relays user actions between the list
 * adapter and two view models. onCreate reads the option lists, offers, payment type and state
 * from the fragment arguments. onViewCreated builds the adapter, passes those values to a
 * NetBankingViewModel through a factory map, and observes LiveData so that list, offer, CVV and
 * expansion changes reach the adapter. The activity-scoped PaymentViewModel is shared with the
 * host and receives the level label, selection and offer view updates. The listener callbacks use
 * the adapter and view models, so they rely on onViewCreated having run first.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.NetBankingAdapter
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.TermsAndProceedBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.NetBankingViewModel
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.ViewModelFactory

class NetBankingFragment : Fragment(), OnBankAdapterListener, OnOfferDetailsListener, OfferApplyListener,
    OnNetBankingAdapterListener {
    /**
     * Full option list from the arguments; it seeds the view model and is searched again by
     * addNewCard for the UPI collect option and for UPI and TEZOMNI availability.
     */
    private var allBanks: ArrayList<PaymentOption>? = null
    private var offers: ArrayList<OfferInfo>? = null
    private var paymentType: PaymentType? = null
    /**
     * Kept in step with the view model's paymentState observer, so emiSelected builds its flow
     * state from the latest value rather than the argument.
     */
    private var paymentState: PaymentState? = null
    private var paymentViewModel: PaymentViewModel? = null
    private var netBankingViewModel: NetBankingViewModel? = null

    private var additionalCharge: Double = 0.0
    private var isSkuOffer: Boolean = false
    private var validateOfferListener: ValidateOfferResultListener? = null

    private var recyclerView: RecyclerView? = null
    /**
     * Created only in onViewCreated, so any callback that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: NetBankingAdapter
    private var tag = "e"
    /**
     * Reused buffer: each list emission clears and refills this same instance before it is handed
     * to the adapter.
     */
    private var adapterSections: ArrayList<AdapterViewSections> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments every field keeps its default. With a Bundle, a missing key yields 0.0
        // from getDouble and false from getBoolean.
        arguments?.let {
            it.getParcelableArrayList<PaymentOption>("savedBanksList")
            allBanks = it.getParcelableArrayList("allBanksList")
            offers = it.getParcelableArrayList<OfferInfo>("offersList")
            // The safe cast leaves the field null when the stored value has another type, instead
            // of throwing.
            paymentType = it["paymentType"] as? PaymentType
            paymentState = it["paymentState"] as? PaymentState
            additionalCharge = it.getDouble("additionalCharge")
            isSkuOffer = it.getBoolean("isSkuOffer")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_net_banking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.nbRecyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        // The fragment is passed as each of the adapter's three listener arguments, so adapter
        // events come back to the override methods below.
        adapter = NetBankingAdapter(paymentState, this, this, this)
        recyclerView?.adapter = adapter
        // Scoped to the activity, so this is the same instance the host and other fragments of
        // that activity see.
        paymentViewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
            ?: throw Exception("Invalid Activity")
        // Offers are handed to the view model when present, and the state, type and bank list always
        val map = HashMap<String?, Any?>()
        // A local copy is needed so the null check can smart-cast a mutable property.
        val tempOffers = offers
        // With an empty list neither offersList nor isSkuOffer goes into the map, so the view
        // model sees no offer data.
        if (!tempOffers.isNullOrEmpty()) {
            tempOffers.let {
                map["offersList"] = tempOffers
                map["isSkuOffer"] = isSkuOffer
            }
        }
        paymentState?.let {
            map["paymentState"] = paymentState
        }
        paymentType?.let {
            map["paymentType"] = paymentType
        }
        allBanks?.let {
            map["allBanksList"] = allBanks
        }
        // Scoped to this fragment. The factory reads the map only when the view model is first
        // created, so later changes to these fields do not reach it.
        netBankingViewModel = ViewModelProvider(
            this,
            ViewModelFactory(requireActivity().application, map)
        ).get(NetBankingViewModel::class.java)
        // For example, with isLevelThree false and a type named NB the label is "L2 NB"; a null
        // paymentType gives "L2 null".
        if (netBankingViewModel?.isLevelThree == true) paymentViewModel?.level?.value =
            "L3 ${paymentType?.name}" else paymentViewModel?.level?.value = "L2 ${paymentType?.name}"

        // A null emission still clears the buffer, so the adapter is given an empty list.
        netBankingViewModel?.netBankingDataList?.observe(viewLifecycleOwner, Observer {
            adapterSections.clear()
            it?.let { sections -> adapterSections.addAll(sections) }
            adapter.setNetBankingList(adapterSections)
        })

        //update payments data list in L3 flow
        netBankingViewModel?.netBankingDataListForL3Vm?.observe(viewLifecycleOwner, Observer {
            // The L3 list goes to the adapter directly, without passing through the
            // adapterSections buffer.
            adapter.setNetBankingList(it)
        })

        netBankingViewModel?.paymentState?.observe(viewLifecycleOwner, Observer {
            paymentState = it
            adapter.setPaymentState(paymentState)
        })
        // Each change asks for the CVV length before the L2 flag is forwarded to the shared view
        // model.
        netBankingViewModel?.isL2Item?.observe(viewLifecycleOwner, Observer {
            netBankingViewModel?.isNetBankingCvvLenCall()
            paymentViewModel?.setIsL2Item(it)
        })
        netBankingViewModel?.isNetBankingOfferAvailable?.observe(viewLifecycleOwner, Observer {
            adapter.setIsOfferAvailable(it)
        })
        netBankingViewModel?.netBankingOfferUpdated?.observe(viewLifecycleOwner, Observer {
            adapter.setOfferUpdated(it)
        })
        netBankingViewModel?.selectedNetBankingOffer?.observe(viewLifecycleOwner, Observer {
            adapter.setSelectedNBOffer(it)
        })


        netBankingViewModel?.levelThreeBankResponsemeData?.observe(viewLifecycleOwner, Observer {
            // Only a non-empty cvvLength overwrites the adapter's value; null or empty data keeps
            // the previous length.
            if (!it?.cvvLength.isNullOrEmpty()) adapter.cvvLen = it?.cvvLength

        })

        netBankingViewModel?.netBankingResponsemeData?.observe(viewLifecycleOwner, Observer {
            if (!it?.cvvLength.isNullOrEmpty()) adapter.cvvLen = it?.cvvLength

        })

        netBankingViewModel?.netBankingcvvText?.observe(viewLifecycleOwner, Observer {
            adapter.cvvText = it
        })

        // The emitted value is not read; every emission calls setExpanded, as does the expandNb
        // observer below.
        netBankingViewModel?.isExpanded?.observe(viewLifecycleOwner, Observer {
            adapter.setExpanded()
        })

        netBankingViewModel?.expandNb?.observe(viewLifecycleOwner, Observer {
            adapter.setExpanded()
        })

        // This and the other notifyDataSetChanged observers redraw the whole list, because these
        // events carry no position.
        netBankingViewModel?.refreshBankList?.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()
        })

        paymentViewModel?.clearFocus?.observe(viewLifecycleOwner, Observer {
            // When the adapter has no such inner adapter, the call is skipped.
            adapter.getNVerifyAdapter()?.clearFocus()
        })

        paymentViewModel?.resetSelectedAdapter?.observe(viewLifecycleOwner, Observer {
            adapter.resetSelectedAdapter(it)
        })
        netBankingViewModel?.cvvText?.observe(viewLifecycleOwner, Observer {
            adapter.cvvText = it
        })

        netBankingViewModel?.setPayUOfferVisible?.observe(viewLifecycleOwner, Observer {
            adapter.showItemOffer(it)
        })

        netBankingViewModel?.offerValidated?.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()
        })

        netBankingViewModel?.offerRemoved?.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()
        })

        netBankingViewModel?.offersUpdated?.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()
        })

        netBankingViewModel?.offerApplied?.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()
        })

        netBankingViewModel?.offerDetailsInProgress?.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()
        })

        paymentViewModel?.showNbScheme?.observe(viewLifecycleOwner, Observer {
            adapter.showNbScheme(it)
        })

        paymentViewModel?.paymentOptionChanged?.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()
        })

    }

    /**
     * Records the option in both view models and keeps the caller's listener. A validation request
     * is sent only while the offer service is in progress, for a non-EMI option outside an SI
     * transaction. The net banking view model is passed as the result callback.
     */
    override fun validateOffer(option: PaymentOption, listener: ValidateOfferResultListener) {
        validateOfferListener = listener
        netBankingViewModel?.selectedPaymentOption = option
        paymentViewModel?.let {
            it.selectedPaymentOptionLiveData.value = option
            it.selectedPaymentOption = option
        }
        val viewModel = netBankingViewModel
        if (viewModel != null && viewModel.isOfferServiceInProgress()) {
            viewModel.isOfferError.value = Event<Boolean>(false)
            // Clearing the error first and marking details in progress lets the observers above
            // redraw the list before the request returns.
            if (viewModel.selectedPaymentOption != null && viewModel.selectedPaymentOption?.paymentType != PaymentType.EMI && !Utils.isSiTxn()) {
                viewModel.offerDetailsInProgress.value = Event<Boolean>(true)
                val customBankCode = Utils.getValueFromPaymentOption(
                    "bankCode",
                    viewModel.selectedPaymentOption?.otherParams as? HashMap<String, Any?>
                ).toString()

                var category =
                    Utils.getCategoryForOffer(viewModel.selectedPaymentOption?.paymentType?.name)

                // Shadows the paymentType field. It holds the option only when it is a UPIOption,
                // and is null otherwise.
                val paymentType = viewModel.selectedPaymentOption as? UPIOption

                var bankOrSi: String? = customBankCode
                // On a null receiver, String?.equals returns false, so non-UPI options keep their
                // bank code. A UPI intent option sends its app name under the "UPI" category
                // instead.
                if (paymentType?.category.equals("INTENT")) {
                    bankOrSi = paymentType?.appName
                    category = "UPI"
                }
                // When no category is known for the payment type, no validation request is made.
                if (category != null)
                    SdkUiInitializer.getApiLayer()?.validateOfferDetails(
                        category,
                        null,
                        bankOrSi,
                        null,
                        viewModel.getCurrentPaymentId(),
                        viewModel
                    )
            }
        }
    }

    /**
     * Acts only on an auto-applied offer while no payment option is selected. If the user had
     * picked an offer, that offer is restored and the change view is shown. Otherwise the change
     * view is hidden and offers are refreshed for this fragment's payment type.
     */
    override fun removeOffer() {
        val selectedOfferInfo = InternalConfig.selectedOfferInfo
        if (selectedOfferInfo != null && selectedOfferInfo.isAutoApply && !InternalConfig.isPaymentOptionSelected) {
            if (InternalConfig.userSelectedOfferInfo != null) {
                paymentViewModel?.updateSelectedOfferForUserSelected()
                paymentViewModel?.showChangeOfferView(true)
            } else {
                paymentViewModel?.showChangeOfferView(false)
                paymentType?.let {
                    netBankingViewModel?.refreshOffers(it)
                }
            }
        }
    }

    override fun removeOffers() {
        // Marks offers as updated in the adapter before clearing the user's offer choice, so the
        // list redraws without it.
        adapter.setOfferUpdated(true)
        InternalConfig.userSelectedOfferInfo = null
        paymentViewModel?.showChangeOfferView(false, false)
    }

    override fun updateOffer() {
        paymentViewModel?.updateOffer()
    }

    override fun updateSelectedOfferForUserSelected() {
        paymentViewModel?.updateSelectedOfferForUserSelected()
    }

    override fun showChangeOfferView(isApplyOffer: Boolean, isFromOfferClick: Boolean) {
        paymentViewModel?.showChangeOfferView(isApplyOffer, isFromOfferClick)
    }

    override fun hideBottomSheet() {
        paymentViewModel?.hideBottomSheet()
    }

    override fun showSkuBottomSheet(show: Boolean) {
        paymentViewModel?.showSkuBottomSheet(show = show)
    }

    /**
     * requireActivity throws when the fragment is detached, so this can only be called while
     * attached.
     */
    override fun isActivityAlive() =
        !requireActivity().isFinishing && !requireActivity().isDestroyed

    override fun getCurrentFocus(): View? {
        return requireActivity().currentFocus
    }

    /**
     * Opens the UPI collect flow in a WalletFragment. The eligibility state is chosen from what
     * the bank list offers: UPI and TEZOMNI give VpaAndMobileEligibility, UPI alone gives
     * VPAEligibility, and anything else gives MobileEligibility.
     */
    override fun addNewCard() {
        val upiCollectOption = Utils.getUpiCollectPaymentOption(allBanks)
        // Without a UPI collect option of type UPIOption, only a snackbar asking for another
        // payment method is shown.
        if (upiCollectOption != null && upiCollectOption is UPIOption) {
            val state = PaymentFlowState()
            // A null bank list skips loading the fragment, but the click is still logged below.
            allBanks?.let { it1 ->
                val showVpa: Boolean = Utils.isPaymentOptionAvailable(it1, "UPI")
                val tezEnabled: Boolean = Utils.isPaymentOptionAvailable(it1, "TEZOMNI")
                if(showVpa && tezEnabled) state.setPaymentState(PaymentState.VpaAndMobileEligibility)
                else if(showVpa) state.setPaymentState(PaymentState.VPAEligibility)
                else  state.setPaymentState(PaymentState.MobileEligibility)

                val paymentModel = Utils.getPaymentModel(upiCollectOption, state)

                paymentViewModel?.loadFragment(WalletFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("paymentModel", paymentModel)
                    }
                }, "WalletFragment", PaymentType.UPI)
            }
            AnalyticsUtils.logL2ClickEvents(requireContext(), PaymentType.UPI, "Other")
        } else {
            ViewUtils.showSnackBar(
                context?.getString(R.string.payu_please_try_another_payment),
                R.drawable.payu_upi,
                requireActivity()
            )
        }
    }

    override fun showSnackBar(text: String?, icon: Int?, backgroundId: Int?) {
        ViewUtils.showSnackBar(text, icon, requireActivity())
    }

    /**
     * The listener runs only when the activity's search field actually had focus and lost it here.
     */
    override fun clearFocus(listener: (() -> Unit)?) {
        val searchBar: EditText? = requireActivity().findViewById(R.id.search_src_text)
        if (searchBar?.hasFocus() == true) {
            searchBar.clearFocus()
            listener?.invoke()
        }
    }

    companion object {
        private const val defaultCode = 0
    }

    override fun removeOffer(isApply: Boolean) {
        netBankingViewModel?.removeOffer(isApply)
    }

    /**
     * The else binds to the inner isBankOption check. An EMI bank option updates the payment state
     * through the API layer, with a toolbar built from its additional charge. An EMIOption that is
     * not a bank shows its L3 options. Any other option type, or a null optionList, does nothing.
     */
    override fun emiSelected(customBankData: PaymentOption, isDefaultOfferOnInitialLoad: Boolean) {
        if (customBankData.optionList != null) {
            if (customBankData is EMIOption) if (customBankData.isBankOption())
            {
                val activity = requireActivity()
                // On the first load with a default offer, the shared view model is told to remove
                // that default offer.
                if (isDefaultOfferOnInitialLoad) {
                    paymentViewModel?.removeOfferDefaultOnLoad?.value = true
                }
                SdkUiInitializer.getApiLayer()?.updatePaymentState(
                    Utils.getPaymentModel(customBankData, PaymentFlowState().also {
                        it.setPaymentState(paymentState)
                    }), ViewUtils.getToolbar(
                        activity.applicationContext, customBankData.additionalCharge
                    )
                )
            }
            else paymentViewModel?.showL3Options(customBankData.optionList, PaymentType.EMI)
        }
    }

    override fun itemSelected(
        customBankData: PaymentOption,
        isDefaultOfferOnInitialLoad: Boolean,
        isL3Item: Boolean
    ) {
        // Sets one of the two network-call flags; itemUnSelected clears the same flag for the same
        // isL3Item value.
        if (isL3Item) netBankingViewModel?.isNBOfferNetworkCall =
            true else netBankingViewModel?.isNBOfferNetworkCallForL3 = true

        paymentViewModel?.run {
            // Amount after the instant discount of the selected offer, null when no amount is set
            val amt = SdkUiInitializer.getApiLayer()?.getPayUPaymentParams()?.getAmount()?.let {
                // For example, an amount of 1000 with a 50.0 instant discount gives 950.0; with no
                // selected offer the full 1000.0 is used.
                it.toDouble() - (InternalConfig.selectedOfferInfo?.totalInstantDiscount ?: 0.0)
            }
            // A missing additional charge or GST value is treated as 0.0 when offer status is
            // checked.
            checkOffersStatus(
                paymentHashTransactionAmount = amt,
                customBankData.additionalCharge ?: 0.0,
                gstCharge = customBankData.gstPercentageValue ?: 0.0,
                selectedPaymentType = Utils.isEnachPayment(customBankData.paymentType), isNbSelected = true
            )
        }

        val customBankCode = Utils.getValueFromPaymentOption(
            "bankCode",
            customBankData.otherParams as? HashMap<String, Any?>
        ).toString()
        if (customBankData.paymentType == PaymentType.UPI_INTENT) if (SdkUiInitializer.getApiLayer()?.getPayUPaymentParams()
                ?.getPayUSIParams()?.isPreAuthTxn == true
        ) { //Pre-auth SI transactions open the terms bottom sheet first
            // Proceeding applies the offer through the change-offer view; tapping the terms sets
            // the payment option on the API layer with this bank code.
            val builder = TermsAndProceedBottomSheet.TermsAndProceedBuilderClass(childFragmentManager, tag)
            builder.proceedButtonClickListener = {
                showChangeOfferView(
                    isApplyOffer = true, isFromOfferClick = false
                )
            }
            builder.onTermsClickListener = {
                SdkUiInitializer.getApiLayer()?.setPaymentOption(customBankCode, customBankData)
            }
            val mandateSTPCustomBottomSheetFragment = builder.build()
            mandateSTPCustomBottomSheetFragment.sheet.show(
                mandateSTPCustomBottomSheetFragment.fragmentManager, mandateSTPCustomBottomSheetFragment.tag
            )
        }

        //TWID or OLAM bank code opens the SKU offer bottom sheet
        if (customBankCode == "TWID" || customBankCode == "OLAM") {
            // The flag passed through is the initial-load flag, so the sheet's visibility follows
            // whether a default offer was applied on load.
            paymentViewModel?.showSkuBottomSheet(isDefaultOfferOnInitialLoad)
        }

    }

    /**
     * Selection is cleared only when neither network-call flag remains set, or when no view model
     * exists. The SI offer view is then reset according to whether a selected offer has an instant
     * discount.
     */
    override fun itemUnSelected(isL3Item: Boolean) {
        if (isL3Item) netBankingViewModel?.isNBOfferNetworkCall =
            false else netBankingViewModel?.isNBOfferNetworkCallForL3 = false

        val viewModel = netBankingViewModel
        if (viewModel == null || (!viewModel.isNBOfferNetworkCall && !viewModel.isNBOfferNetworkCallForL3)) {
            viewModel?.selectedPaymentOption = null
            paymentViewModel?.setSelectedOption(null)
            paymentViewModel?.showPayUSIOfferView(
                Utils.isEnachPayment(paymentType), InternalConfig.selectedOfferInfo?.totalInstantDiscount != null
            ) //nothing is selected any more, so the offer view is reset
        }

    }

}
