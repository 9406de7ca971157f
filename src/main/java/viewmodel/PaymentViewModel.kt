package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import message.CallbackMessage

/**
 * Shared by the pay page activity and its fragment: the JavaScript callbacks to run in the page.
 */
class PaymentViewModel : ViewModel() {
    @JvmField
    val callbacks = MutableLiveData<CallbackMessage>()
}
