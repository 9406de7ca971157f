package com.vallenix.tutor.live.ui.h5

import android.util.Base64
import android.webkit.JavascriptInterface
import com.elmedor.android.common.webview.base.BaseBean
import com.elmedor.android.common.webview.base.BaseWebViewInterface
import com.elmedor.android.common.webview.base.BridgeHandler
import com.elmedor.android.common.webview.base.WebViewHost
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

/**
 * The bridge of the room's H5 pages ("LiveWebView" in the page): each call carries a Base64 JSON
 * payload with "arguments" and "callback", as the app's other bridges do, and goes to the handler
 * registered in [callbacks] for its bean class.
 */
class LiveWebBridge(host: WebViewHost) : BaseWebViewInterface(host) {

    val callbacks: MutableMap<Class<out BaseBean>, BridgeHandler<*>> get() = bridgeMap

    @JavascriptInterface
    fun playSound(dataWithEncode: String) = call(dataWithEncode, PlaySoundBean::class.java)

    @JavascriptInterface
    fun grabCoin(dataWithEncode: String) = call(dataWithEncode, GrabCoinBean::class.java)

    @JavascriptInterface
    fun closeLiveWebView(dataWithEncode: String) = call(dataWithEncode, CloseLiveWebViewBean::class.java)

    private fun <T : BaseBean> call(dataWithEncode: String, beanClass: Class<T>) {
        val handler = bridgeMap[beanClass] ?: return
        val data = gson.fromJson(String(Base64.decode(dataWithEncode, Base64.DEFAULT), Charsets.UTF_8), JsonObject::class.java)
        val arguments = data.get("arguments")?.asJsonArray
        val bean = try {
            gson.fromJson(if (arguments != null && arguments.size() >= 1) arguments.get(0) else JsonObject(), beanClass)
        } catch (e: JsonSyntaxException) {
            null
        }
        bean?.setCallbackStr(data.get("callback")?.asString ?: "")
        dispatch(bean, handler)
    }
}
