package com.elmedor.pigeon.module.webview.helper.bean

import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.webview.base.browser.BrowserView
import java.lang.ref.WeakReference

/**
 * Holds a browser page's fragment and web view weakly, for work that answers the page later: once
 * the fragment is gone (or no longer added), both read as null and the answer is dropped.
 */
open class BrowserViewProvider(fragment: BaseFragment, view: BrowserView) {
    private val fragmentRef = WeakReference(fragment)
    private val viewRef = WeakReference(view)

    /** The fragment while it is added to its activity. */
    val fragment: BaseFragment?
        get() = fragmentRef.get()?.takeIf { it.isAdded }

    /** The page's web view while its fragment is added. */
    val webView: BrowserView?
        get() = if (fragment != null) viewRef.get() else null

    fun fragment(): BaseFragment? = fragment

    fun browserView(): BrowserView? = webView
}
