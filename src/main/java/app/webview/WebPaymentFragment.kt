/*
 * A fragment that hosts the payment page in a WebView and connects it to native code.
 * onViewCreated reads the ObjectFactory from its arguments and takes the PaymentViewModel scoped
 * to the activity. It then builds the bridges, exposes them to JavaScript, observes the callbacks
 * that WebPaymentActivity posts and loads the URL. webView is lateinit, so onStop,
 * onSaveInstanceState and onDestroy depend on onViewCreated having run. onDestroy removes the same
 * JavaScript interface names added here and flushes the shared HTTP cache.
 */
package app.webview

import android.net.http.HttpResponseCache
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.webpayment.WebPaymentActivity
import bridge.NativeSdkBridge
import bridge.NativeStoreBridge
import bridge.PermissionBridge
import com.valdano.intent.sdk.R
import com.valdano.intent.sdk.widgets.PhWebView
import app.sdk.bridge.ObjectFactory
import app.sdk.bridge.ObjectRegistry
import model.PayPageSession
import sdk.bridge.BridgeData
import viewmodel.PaymentViewModel
import sdk.webview.WebConsoleLogger
import webclient.WebViewClientImpl
import webclient.WebViewHost

class WebPaymentFragment : Fragment(), WebViewHost {

    companion object{
        const val DEFAULT_WEBVIEW_FLAG = 0
    }

    lateinit var viewModel: PaymentViewModel
    lateinit var nativeStoreBridge: NativeStoreBridge
    lateinit var nativeSdkBridge: NativeSdkBridge
    lateinit var objectFactory: ObjectFactory
    lateinit var webView: PhWebView
    @JvmField
    val permissionBridge = PermissionBridge()

    /**
     * The five interface names removed here match those added in onViewCreated; they are removed
     * before destroy.
     */
    override fun onDestroy() {
        webView.apply {
            removeAllViews()
            stopLoading()
            webChromeClient = null
            removeJavascriptInterface("NativeSDK")
            removeJavascriptInterface("NativeStore")
            removeJavascriptInterface("SMSManager")
            removeJavascriptInterface("PermissionManager")
            removeJavascriptInterface("PayPageContext")
            clearHistory()
            destroy()
        }

        // Flushes the cache that WebPaymentActivity stored under HttpResponseCache's canonical
        // name, so buffered writes reach the filesystem.
        val cache = objectFactory
            .getCached(HttpResponseCache::class.java.getCanonicalName()) as HttpResponseCache?
        if (cache != null) {
            cache.flush()
        }
        super.onDestroy()
    }
    
        /**
         * The as cast throws if the data_factory argument is missing.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = requireView().findViewById(R.id.webView)
        objectFactory = arguments?.getParcelable<ObjectFactory>("data_factory") as ObjectFactory
        // Scoped to the activity, so this is the same instance WebPaymentActivity posts callbacks
        // to.
        viewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        val registry: ObjectRegistry = objectFactory.get<ObjectRegistry>(ObjectRegistry::class.java)
        // The activity is registered as bridgeCallback only when it is a WebPaymentActivity. This
        // happens before the bridges below are created from the registry.
        if(activity is WebPaymentActivity) {
            registry.put("bridgeCallback", activity)
        }
        nativeSdkBridge = objectFactory.create(NativeSdkBridge::class.java, registry)
        nativeStoreBridge = objectFactory.create(NativeStoreBridge::class.java , registry)
        val settings = webView.settings
        // HTTP content is never loaded into an HTTPS page.
        webView.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)

        webView.webChromeClient = WebConsoleLogger()
        // Reuses a cached payPageContext if one exists, otherwise a new BridgeData. In both cases
        // sdkContext is overwritten from the current PayPageSession.
        val cachePayPageContextData = objectFactory.getCached("payPageContext") as BridgeData?
        val payPageContextData: BridgeData = cachePayPageContextData ?: BridgeData()
        payPageContextData.sdkContext = objectFactory.get<PayPageSession>(PayPageSession::class.java).sdkContext
        webView.addJavascriptInterface(payPageContextData, "PayPageContext")
        webView.addJavascriptInterface(this.nativeStoreBridge, "NativeStore")
        webView.addJavascriptInterface(this.nativeSdkBridge, "NativeSDK")
        // The same permissionBridge instance serves both SMSManager and PermissionManager.
        webView.addJavascriptInterface(permissionBridge, "SMSManager")
        webView.addJavascriptInterface(permissionBridge, "PermissionManager")
        webView.setWebViewClient(WebViewClientImpl(this))
        // Passing true also deletes the disk cache files. The normal LOAD_DEFAULT cache mode is
        // set again just before loading.
        webView.clearCache(true)
        // Restores the back/forward history after recreation; loadUrl below still runs afterwards.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        }
        // Bound to the view lifecycle, so callbacks stop reaching a destroyed WebView.
        viewModel.callbacks.observe(
            getViewLifecycleOwner(),
            ResultObserver(
                this,
                0
            )
        )
        val url = arguments?.getString("URL")

        settings?.cacheMode = WebSettings.LOAD_DEFAULT
        webView.loadUrl(url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with restoreState in onViewCreated.
        webView.saveState(outState)
    }

    override fun onStop() {
        webView.removeAllViews()
        super.onStop()
    }
}
