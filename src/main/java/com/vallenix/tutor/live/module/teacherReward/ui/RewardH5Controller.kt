/*
 * Lazily sets up a transparent browser view for the reward web page. It inflates the ViewStub or
 * finds the already-inflated container, and disables long press. It registers bridge callbacks for
 * sound, coin grab and close messages under the JavaScript name LiveWebView. It installs a web
 * client whose boolean result shows or hides the view and is forwarded to visibilityCallback.
 * Reading binding forces this setup; inflatedBinding stays null until then, so clearWebView does
 * nothing if the page was never created.
 */
package com.vallenix.tutor.live.module.teacherReward.ui

import android.graphics.Color
import android.view.View
import android.view.ViewStub
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LiveBrowserBinding
import com.vallenix.tutor.live.ui.h5.CloseLiveWebViewBean
import com.vallenix.tutor.live.ui.h5.GrabCoinBean
import com.vallenix.tutor.live.ui.h5.LiveBrowserView
import com.vallenix.tutor.live.ui.h5.LiveWebBridge
import com.vallenix.tutor.live.ui.h5.LiveWebViewClient
import com.vallenix.tutor.live.ui.h5.PlaySoundBean

internal class RewardH5Controller(
        val rootView: View,
        val requester: RewardRequester,
        private val visibilityCallback: (Boolean) -> Unit) {

    var inflatedBinding: LiveBrowserBinding? = null

    val binding: LiveBrowserBinding get() = lazyBinding.value

    private val lazyBinding = lazy {
        val inflatedView = rootView.findViewById<View>(ViewIds.teacherRewardH5ViewStub)
        val browserView = (inflatedView as? ViewStub)?.inflate()
                ?: rootView.findViewById<View>(ViewIds.teacherRewardH5Container)
        // The cast throws if the inflated layout root is not a LiveBrowserView.
        val liveBrowserBinding = LiveBrowserBinding.bind(browserView as LiveBrowserView)
        // 背景透明
        browserView.setBackgroundColor(Color.TRANSPARENT)
        browserView.background?.alpha = 0
        // 禁用 WebView 长按
        browserView.setOnLongClickListener(ConsumeLongClickListener.INSTANCE)
        browserView.isLongClickable = false
        val bridge = LiveWebBridge(liveBrowserBinding.rootView)
        with(bridge.callbacks) {
            put(PlaySoundBean::class.java, VibrateSoundListener<PlaySoundBean>(this@RewardH5Controller))
            put(GrabCoinBean::class.java, CoinRainCallback<GrabCoinBean>(this@RewardH5Controller, liveBrowserBinding.rootView))
            put(CloseLiveWebViewBean::class.java, CloseLiveWebViewCallback<CloseLiveWebViewBean>(this@RewardH5Controller))
        }
        liveBrowserBinding.rootView.addJavascriptInterface(bridge, "LiveWebView")
        liveBrowserBinding.rootView.setWebViewClient(LiveWebViewClient {
            // On true, the browser itself is made visible; on false, the outer rootView is hidden.
            // Both branches reset rootView alpha to 1 before the callback is told.
            if (it) {
                liveBrowserBinding.rootView.visibility = View.VISIBLE
                rootView.alpha = 1f
            } else {
                rootView.alpha = 1f
                rootView.visibility = View.GONE
            }
            visibilityCallback(it)
        })
        return@lazy liveBrowserBinding.also { inflatedBinding = it }
    }

    /**
     * 清除 webView 缓存
     */
    fun clearWebView() {
        // Reads inflatedBinding rather than binding, so clearing never triggers inflation.
        val currentBinding = inflatedBinding ?: return
        currentBinding.rootView.clearCache(true)
        currentBinding.rootView.loadUrl("")
        currentBinding.rootView.visibility = View.GONE
    }
}
