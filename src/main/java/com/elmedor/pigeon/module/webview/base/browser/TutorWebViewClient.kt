/*
 * Wraps WebViewClient to watch page loads with a 30-second timeout, turn load, HTTP 502, SSL and
 * renderer-crash failures into debug log events, serve some local images to pages, and route or
 * hand off navigations. The loading flag and timeoutTask are shared by onPageStarted,
 * onPageFinished, onReceivedError and onReceivedHttpError. A start arms the timer only when no
 * load is in progress, and a finish or error cancels it. When the timer fires, it stops the view
 * and reports through onReceivedError, so timeouts are logged like other load errors.
 * shouldOverrideUrlLoading sends routable URIs into the app router with keyFrom, and it passes
 * supported external schemes to other apps.
 */
package com.elmedor.pigeon.module.webview.base.browser

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.dialog.DialogBuilder
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.mediator.router.MediatorRouteHelper
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.router.UriHelper2
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.webview.base.StringResourceIds
import com.elmedor.pigeon.module.webview.base.helper.BrowserUtils
import com.elmedor.pigeon.module.webview.base.helper.WebViewHelper

import java.io.File
import java.io.FileInputStream
import java.net.URI
import java.net.URISyntaxException
import java.util.Objects

open class TutorWebViewClient(val fragment: BaseFragment) : WebViewClient() {
    /**
     * Handler() with no arguments uses the looper of the thread that builds this client, so the
     * timeout runs on that thread.
     */
    val handler = Handler()
    /**
     * Holds the timeout armed by the latest page start; finish and error callbacks remove it from
     * the handler.
     */
    var timeoutTask: Runnable? = null
    /**
     * True from the first onPageStarted until a finish or error, so later starts in the same load,
     * such as redirects, do not re-arm the timer.
     */
    var loading = false
    /**
     * When set, SSL errors proceed at once, with no log event and no dialog.
     */
    var ignoreSslErrors = false
    /**
     * Added as the "keyfrom" extra on routed navigations, only when non-empty.
     */
    var keyFrom: String? = null

    constructor(fragment: BaseFragment, keyFrom: String?) : this(fragment) {
        this.keyFrom = keyFrom
    }

    fun logLoadError(resultCode: Int, errMsg: String?, failingUrl: String?, report: Boolean) {
        if (!report) {
            return
        }

        val uri = if (failingUrl == null) null else Uri.parse(failingUrl)
        val event = DebugLogEvent.create()
        event.params["resultCode"] = resultCode.toString()
        event.params["errMsg"] = errMsg.toString()
        event.params["failingUrl"] = stripQuery(failingUrl).toString()
        event.params["keyfrom"] = uri?.host.toString()
        event.params["contentType"] = (if (uri != null) uri.encodedPath else null).toString()
        Objects.toString(event.params)
        event.log(CommonLogPriority.P0, "/TutorWebViewClient/pageLoad/error/fatal")
    }

    /**
     * Clears loading so the next page start arms a fresh timer.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        handler.removeCallbacks(timeoutTask)
        loading = false
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (!loading) {
            loading = true
            // Stops the page and reports a timeout if it has not finished loading in time
            timeoutTask = Runnable {
                // A BrowserView is stopped only if its destroyed flag is false; other WebViews are
                // stopped inside try/catch instead.
                if (view is BrowserView) {
                    if (!view.destroyed) {
                        view.stopLoading()
                    }
                } else {
                    try {
                        view.stopLoading()
                    } catch (e: Exception) {
                        Logger2.logException(e, "")
                    }
                }
                onReceivedError(view, WebViewClient.ERROR_TIMEOUT, "time out", url)
            }
            // 30000 ms, so a page still loading 30 seconds after its first start is stopped and
            // reported with ERROR_TIMEOUT.
            handler.postDelayed(timeoutTask, 30000)
        }
    }

    /**
     * Reached from WebView, from the timeout and from main-frame 502s; each path cancels the
     * timer, clears loading and logs the error.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?,
                                 failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        handler.removeCallbacks(timeoutTask)
        loading = false
        logLoadError(errorCode, description, failingUrl, true)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest,
                                     response: WebResourceResponse) {
        super.onReceivedHttpError(view, request, response)
        // Errors on subresources leave the timer running; only a main-frame response ends the load
        // state.
        if (request.isForMainFrame) {
            handler.removeCallbacks(timeoutTask)
            loading = false
        }
        val message = response.reasonPhrase
        // Only a main-frame 502 becomes a load error with ERROR_CONNECT. For example, a main-frame
        // 404 stops the timer but logs nothing.
        if (response.statusCode == 502 && request.isForMainFrame) {
            onReceivedError(view, WebViewClient.ERROR_CONNECT, "error connect - $message",
                    request.url.toString())
        } else {
            response.statusCode
            request.url.toString()
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError?) {
        if (ignoreSslErrors) {
            handler.proceed()
        } else {
            // Logs the primary SSL error code and the URL with its query stripped, only when an
            // error object is given.
            error?.let { error ->
                val event = DebugLogEvent.create()
                event.params["resultCode"] = error.primaryError.toString()
                event.params["failingUrl"] = stripQuery(error.url).toString()
                Objects.toString(event.params)
                event.log(CommonLogPriority.P0, "/TutorWebViewClient/pageLoad/error/ssl")
            }
            val context = view.context
            // The dialog needs an Activity context; with any other context, the handler is
            // cancelled and the page does not load.
            if (context is Activity) {
                val activity = context
                DialogBuilder(activity).apply {
                    setTitle(ResourceUtils.getString(StringResourceIds.tutor_web_certificate_issue_title))
                    setMessage(ResourceUtils.getString(StringResourceIds.tutor_web_certificate_issue_desc))
                    // The continue button passes the dialog to an SslProceedAction built from this
                    // client and the SslErrorHandler, and the cancel button passes it to a
                    // FinishActivityAction built from the activity.
                    val proceed = SslProceedAction(this@TutorWebViewClient, handler)
                    setPositiveButton(
                            ResourceUtils.getString(StringResourceIds.tutor_continue_visiting_website), true) { dialog, _ ->
                        proceed.invoke(dialog)
                    }
                    val leave = FinishActivityAction(this@TutorWebViewClient, activity)
                    setNegativeButton(activity.getString(android.R.string.cancel), true) { dialog, _ ->
                        leave.invoke(dialog)
                    }
                }.show()
            } else {
                handler.cancel()
            }
        }
    }

    /**
     * On API level O and higher, this logs the crash, tears down the dead view and puts a new
     * BrowserView in its place, returning true to mark the crash as handled. On older levels, it
     * returns false.
     */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        val onTargetSettled = ViewTargetAction(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val url = view.originalUrl

            val path = url?.let { Uri.parse(it).path }
            val event = DebugLogEvent.create()
            event.params["details"] = path.toString()
            // errorType holds the didCrash boolean and errMsg holds the renderer priority at exit.
            event.params["errorType"] = detail.didCrash().toString()
            event.params["errMsg"] = detail.rendererPriorityAtExit().toString()
            Objects.toString(event.params)
            event.log(CommonLogPriority.P0, "WebView/Crashed")
            // Destroy the WebView.
            val parent = view.parent as? ViewGroup
            // When there is no parent, index is -1, so the view is only destroyed and no
            // replacement is made.
            val index = parent?.indexOfChild(view) ?: -1
            parent?.removeView(view)
            view.settings.javaScriptEnabled = false
            view.stopLoading()
            view.webChromeClient = null
            view.destroy()
            if (parent != null && index >= 0) {
                // Create a new WebView to replace the destroyed one setup parameters and values.
                val newView = BrowserView(parent.context)
                // The replacement is passed to the ViewTargetAction built at the start of this
                // method before it loads anything.
                onTargetSettled.invoke(newView)
                if (url != null) {
                    WebViewHelper.syncCookies(url)
                    newView.loadUrl(url)
                }

                // The new view takes the old view's place in the parent's child order, but with
                // MATCH_PARENT in both directions rather than the old view's layout params.
                parent.addView(newView, index,
                        ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                )
            }
            return true
        }
        return false
    }

    open fun bindView(view: BrowserView) {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun stripQuery(url: String?): String? {
            var urlP = url
            try {
                val urlc = URI(urlP)
                urlP = URI(
                        urlc.scheme,
                        urlc.authority,
                        urlc.path,
                        null,
                        urlc.fragment
                ).toString()
            } catch (ignored: URISyntaxException) {
            }
            return urlP
        }
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        val uri = Uri.parse(url)
        var fileUri = ""
        if (uri.scheme == "pigeonlocal" && uri.host == "image") {
            val params = UriHelper2.parseQuery(Uri.parse(url).encodedQuery)
            if (params.containsKey("uri")) {
                fileUri = (params["uri"] ?: "").toString()
            }
        }

        if (!TextUtils.isEmpty(fileUri)) {
            if (fileUri.startsWith("content://")) {
                val context = AppContext.getApplicationContext()
                val contentResolver = context.contentResolver
                try {
                    // The app's own providers reach its private files; pages get picked images,
                    // which other apps provide.
                    val contentUri = Uri.parse(fileUri)
                    // The stream is served only when the resolved provider's package differs from
                    // this app's package.
                    val provider = context.packageManager.resolveContentProvider(contentUri.authority ?: "", 0)
                    if (provider?.packageName != context.packageName) {
                        return WebResourceResponse("image/*", "base64",
                                contentResolver.openInputStream(contentUri))
                    }
                } catch (e: Exception) {
                    Logger2.error(e, "getLocalFile fileUri=" + fileUri)
                }

            } else if (fileUri.lowercase().endsWith(".jpg")
                    || fileUri.lowercase().endsWith(".jpeg")
                    || fileUri.lowercase().endsWith(".png")) {
                try {
                    // canonicalFile resolves ".." and symlinks first, so a path like
                    // "cache/../x.png" is checked at its real location. The check compares whole
                    // path components against the canonical cache dir.
                    val file = File(fileUri).canonicalFile
                    // Only the cache, where the app keeps the pictures it hands to pages, is served.
                    if (file.startsWith(AppContext.getApplicationContext().cacheDir.canonicalFile)) {
                        val inputStream = FileInputStream(file)
                        return WebResourceResponse("image/*", "base64", inputStream)
                    }
                } catch (e: Exception) {
                    Logger2.error(e, "getLocalFile fileName=" + fileUri)
                }

            }
        }
        return super.shouldInterceptRequest(view, url)
    }

    /**
     * Marked final, so subclasses keep this routing.
     */
    final override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val parsed = Uri.parse(url)
        // Routable URIs open through the app router with request code 1000 and "h5" appended as
        // the source; returning true stops the WebView from loading them.
        if (UriRouterRegistry.isRoutable(parsed)) {
            val extras = Bundle().apply {
                putInt("com.elmedor.android.common.router.REQUEST_CODE", 1000)
                if (!TextUtils.isEmpty(keyFrom)) {
                    putString("keyfrom", keyFrom)
                }
            }

            val uri = MediatorRouteHelper.appendSource(Uri.parse(url), "h5")
            UriRouterRegistry.route(fragment, uri, extras)
            return true
        } else {
            // not a routable location
            if (!TextUtils.isEmpty(url)) {
                // see if one of those schemes we support
                var overridden = false
                // A prefix match against BrowserUtils.externalSchemes. A URL that matches no
                // prefix returns false, so the WebView loads it itself.
                for (supported in BrowserUtils.externalSchemes) {
                    if (url.startsWith(supported)) {
                        overridden = true
                        break
                    }
                }
                // none were found above
                if (!overridden) {
                    return false
                }

                val context = view.context
                try {
                    val path = Uri.parse(url)
                    val willOpen = Intent(Intent.ACTION_VIEW, path)
                    // If no app can handle the ACTION_VIEW intent, the exception is caught and a
                    // toast is shown; either way the WebView does not load the URL.
                    context.startActivity(willOpen)
                } catch (e: Exception) {
                    ToastUtils.showToast(StringResourceIds.tutor_no_application_for_this_link)
                }

            }
            // An empty URL also reaches this line, so it is consumed without loading.
            return true
        }
    }
}
