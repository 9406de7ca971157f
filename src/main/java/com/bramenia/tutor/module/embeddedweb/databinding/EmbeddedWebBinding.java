/*
 * Bundles a root view with a BrowserView under it, so callers reach the browser view directly and
 * hand the root to anything taking a ViewBinding.
 */
package com.bramenia.tutor.module.embeddedweb.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.webview.base.browser.BrowserView;

public final class EmbeddedWebBinding implements ViewBinding {
    public final View rootView;
    public final BrowserView browserView;

    // The container layout is accepted but not kept.
    public EmbeddedWebBinding(View rootView, BrowserView browserView, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.browserView = browserView;
    }

    @Override
    public View getRoot() {
        // Returns the view stored at construction, unchecked, so a null passed in comes back as
        // null.
        return rootView;
    }
}
