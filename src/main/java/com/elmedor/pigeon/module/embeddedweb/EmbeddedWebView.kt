/*
 * Hosts a BrowserView that fills the frame and adds one script bridge whose callbacks are keyed by
 * bean class. These run the page's requests: resizing, opening pages or a dialog, login, the
 * trusted count and toasts. They also register its position and visibility listeners. While
 * attached, the position is pushed on every scroll of the view tree. On first attach, an observer
 * from LifecycleObserverFactory is added to the view tree's lifecycle owner. Detaching removes the
 * scroll listener and closes any open dialog.
 */
package com.elmedor.pigeon.module.embeddedweb

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.bramenia.tutor.module.embeddedweb.databinding.EmbeddedWebBinding
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.helper.AppConfigHelper
import com.elmedor.pigeon.module.webview.base.browser.BrowserView
import com.google.gson.JsonObject

/**
 * A web page shown inside a native screen (the lesson overview), with its own bridge
 * ([EmbeddedWebViewInterface], "EmbeddedWebView" in page script): the page sets its height, opens
 * pages in the app's browser or in a dialog, asks for login and the trusted count, shows toasts,
 * and hears when the view becomes visible or moves on screen.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class EmbeddedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Created in init, with this frame as root and the added browser view.
     */
    @JvmField
    val binding: EmbeddedWebBinding

    val webInterface = EmbeddedWebViewInterface()

    /** What queryTrustedCount answers: the app configs' download count, as the browser's bridge answers it. */
    var trustedCount = AppConfigHelper.appDownloadCount

    /** The page's height as a part of the view's width; 0 keeps the layout's height. */
    var heightRatio = 0.0
        private set

    /**
     * Beans the page registered as listeners; each is null until registered, and its notifications
     * are skipped until then.
     */
    private var visibilityBean: VisibilityChangeBean? = null
    private var positionBean: PositionChangeBean? = null
    /**
     * Kept so the observer joins the lifecycle only once across repeated attaches.
     */
    private var lifecycleObserver: LifecycleObserver? = null
    /**
     * Only one dialog is open at a time; opening another closes it first.
     */
    private var dialog: Dialog? = null

    /**
     * Held in a field so the same instance can be removed on detach.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { notifyPosition() }

    init {
        val browserView = BrowserView(context)
        addView(browserView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding = EmbeddedWebBinding(this, browserView, this)
        // JavaScript and DOM storage are enabled before the bridge is added and before any page
        // loads.
        browserView.settings.javaScriptEnabled = true
        browserView.settings.domStorageEnabled = true
        webInterface.set(CloseWebViewDialogBean::class.java, BeanCallback<CloseWebViewDialogBean> { closeDialog() })
        webInterface.set(NavigationBean::class.java, BeanCallback<NavigationBean> { bean -> bean?.let { openWebView(it.url) } })
        webInterface.set(OpenWebViewDialogBean::class.java, BeanCallback<OpenWebViewDialogBean> { bean -> bean?.let { openWebViewDialog(it.url) } })
        // Answers with a JSON object holding trustedCount under "count".
        webInterface.set(TrustedCountBean::class.java, BeanCallback<TrustedCountBean> { bean ->
            bean?.callback(this, null, JsonObject().apply { addProperty("count", trustedCount) }.toString())
        })
        webInterface.set(LoginBean::class.java, BeanCallback<LoginBean> { bean -> bean?.let { login(it) } })
        webInterface.set(HeightRatioBean::class.java, BeanCallback<HeightRatioBean> { bean -> bean?.let { setHeightRatio(it.heightRatio) } })
        webInterface.set(PositionChangeBean::class.java, BeanCallback<PositionChangeBean> { bean ->
            positionBean = bean
            // A newly registered position listener hears the current position at once, without
            // waiting for a scroll.
            notifyPosition()
        })
        webInterface.set(VisibilityChangeBean::class.java, BeanCallback<VisibilityChangeBean> { bean -> visibilityBean = bean })
        webInterface.set(ToastBean::class.java, BeanCallback<ToastBean> { bean -> bean?.let { ToastUtils.show(it.message) } })
        // The page's script calls the bridge through this global name.
        browserView.addJavascriptInterface(webInterface, "EmbeddedWebView")
    }

    fun loadUrl(url: String) {
        binding.browserView.loadUrl(url)
    }

    fun setHeightRatio(ratio: Double) {
        heightRatio = ratio
        // Triggers a new measure, so onMeasure applies the ratio.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (heightRatio > 0) {
            // For example, a width of 1080 px and a ratio of 0.5 force an exact height of 540 px,
            // whatever the parent offered.
            val height = (MeasureSpec.getSize(widthMeasureSpec) * heightRatio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            // A ratio of 0 or below keeps the parent's height spec.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
        // If no lifecycle owner is found on this attach, the next attach tries again.
        if (lifecycleObserver == null) {
            findViewTreeLifecycleOwner()?.let { owner ->
                val observer = LifecycleObserverFactory(this)() as LifecycleObserver
                lifecycleObserver = observer
                owner.lifecycle.addObserver(observer)
            }
        }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        // Keeps a dialog from outliving this view's window.
        closeDialog()
        super.onDetachedFromWindow()
    }

    /** Tells the page whether it is shown; the screen's lifecycle calls it. */
    fun notifyVisibility(visible: Boolean) {
        visibilityBean?.trigger(this, null, JsonObject().apply { addProperty("visible", visible) }.toString())
    }

    private fun notifyPosition() {
        val bean = positionBean ?: return
        val location = IntArray(2)
        getLocationOnScreen(location)
        bean.trigger(this, null, JsonObject().apply {
            // These are screen y coordinates in pixels: a view at y 400 that is 300 px high
            // reports top 400 and bottom 700.
            addProperty("top", location[1])
            addProperty("bottom", location[1] + height)
        }.toString())
    }

    private fun openWebView(url: String) {
        // Without an activity, the request is dropped.
        val activity = findActivity() ?: return
        val spec = Mediator.webViewSpec()
        spec.launch(activity, spec.createArguments(url, false))
    }

    private fun openWebViewDialog(url: String) {
        val activity = findActivity() ?: return
        closeDialog()
        // The dialog page is a new EmbeddedWebView with its own bridge and callbacks.
        val page = EmbeddedWebView(activity)
        page.loadUrl(url)
        dialog = Dialog(activity).apply {
            setContentView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The dialog page's browser is destroyed on any dismissal, whether by closeDialog or
            // by the user.
            setOnDismissListener { page.binding.browserView.destroy() }
            show()
        }
    }

    private fun closeDialog() {
        dialog?.dismiss()
        dialog = null
    }

    private fun login(bean: LoginBean) {
        val activity = findActivity() ?: return
        // A logged-in user gets "{}" back at once; otherwise the login screen opens and the page
        // gets no callback here.
        if (Mediator.userService().isLoggedIn()) {
            bean.callback(this, null, "{}")
        } else {
            Mediator.loginHelper().launchLogin(activity)
        }
    }

    private fun findActivity(): Activity? {
        var current: Context? = context
        // Walks the wrapper chain because the view's context may wrap the activity, for example a
        // themed context.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
