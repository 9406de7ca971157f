/*
 * Holds the views that BaseBrowserFragment.onViewCreated finds in the browser layout, so the
 * fragment can reach the progress bar, the error view and the BrowserView without looking them up
 * again. The constructor also receives the title bar and the status bar padding view, but it
 * stores only the seven fields. getRoot returns the first layout passed in.
 */
package com.elmedor.pigeon.module.webview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.api.databinding.EmptyViewBinding;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.module.webview.base.browser.BrowserView;

public final class BrowserFragmentBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ProgressBar progressBar;
    /**
     * Binding of the included network error layout; the fragment shows and hides its root view.
     */
    public final EmptyViewBinding networkErrorBinding;
    public final BrowserView browserView;
    public final RelativeLayout contentLayout;
    public final FrameLayout contentContainer;
    public final LinearLayout headContainer;

    public BrowserFragmentBinding(RelativeLayout rootView, ProgressBar progressBar,
                                  EmptyViewBinding networkErrorBinding, TitleNavigation titleBar,
                                  BrowserView browserView, RelativeLayout contentLayout,
                                  FrameLayout contentContainer, LinearLayout headContainer, View backgroundView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.networkErrorBinding = networkErrorBinding;
        this.browserView = browserView;
        this.contentLayout = contentLayout;
        this.contentContainer = contentContainer;
        this.headContainer = headContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
