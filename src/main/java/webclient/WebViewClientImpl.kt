package webclient

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import sdk.logging.Logger

/**
 * Keeps http(s) pages in the WebView; any other scheme (upi:, intent:, tel:) goes to the app that
 * handles it.
 */
class WebViewClientImpl(private val host: WebViewHost) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri: Uri = request.url
        val scheme = uri.scheme
        if (scheme == "http" || scheme == "https") return false
        try {
            // An intent: link carries its own intent, which may open only what a browser's link could.
            val intent = if (scheme == "intent") Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); component = null; selector = null
            } else Intent(Intent.ACTION_VIEW, uri)
            (host as? Fragment)?.startActivity(intent)
        } catch (e: Exception) {
            Logger.log("WebViewClient", "no app for $uri", e)
        }
        return true
    }
}
