package app.webview

import androidx.lifecycle.Observer
import message.CallbackMessage

/**
 * Runs each JavaScript callback of the view model in the fragment's pay page.
 */
class ResultObserver(private val fragment: WebPaymentFragment, private val mode: Int) : Observer<CallbackMessage> {
    override fun onChanged(value: CallbackMessage) {
        val script = value.message ?: return
        if (fragment.isAdded) fragment.webView.loadUrl(script)
    }
}
