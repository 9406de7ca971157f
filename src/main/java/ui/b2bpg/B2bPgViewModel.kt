package ui.b2bpg

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sdk.bridge.ObjectFactory
import sdk.event.BundleAction
import sdk.event.SuccessAction

/**
 * State of the B2B PG payment screen: the payment result that ends the screen, the UI actions and
 * the loading flag. The bundle carries "targetPackageName", the UPI app chosen for the payment.
 */
open class B2bPgViewModel(
    @JvmField val context: ObjectFactory,
    bundle: Bundle?
) : ViewModel() {

    /** Makes the SDK's own results (a status only) when no app or page answered. */
    @JvmField
    val responseFactory: ObjectFactory = context

    @JvmField
    var targetPackageName: String? = bundle?.getString("targetPackageName")

    @JvmField
    val paymentResult = MutableLiveData<BundleAction>()

    @JvmField
    val uiAction = MutableLiveData<SuccessAction>()

    @JvmField
    val isLoading = MutableLiveData(false)

    /** The pay call's answer is the payment's result. */
    open fun handleResult(data: String?) {
        isLoading.postValue(false)
        paymentResult.postValue(BundleAction(data, false, null))
    }
}
