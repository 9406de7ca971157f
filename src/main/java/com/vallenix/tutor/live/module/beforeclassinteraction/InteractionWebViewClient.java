/*
 * Follows the loading of the before-class interaction page in a WebView and updates the host's
 * loading, error and retry views. onPageStarted clears the shown flag, and onReceivedError shows
 * the retry view for main-frame failures. onPageFinished hides the loading view and, when no retry
 * view is visible, notifies the host listener at most once per page start.
 */
package com.vallenix.tutor.live.module.beforeclassinteraction;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallenix.tutor.live.DrawableResources;
import com.vallenix.tutor.live.StringResourceIds;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.helper.NetworkHelper;

import org.jetbrains.annotations.Nullable;

public final class InteractionWebViewClient extends WebViewClient {
    public final BeforeClassInteractionViewImpl host;
    /**
     * True once the listener has been told about the current page; it is reset at each page start
     * so a reload can notify again.
     */
    public boolean interactionShown;

    public InteractionWebViewClient(BeforeClassInteractionViewImpl beforeClassInteractionView) {
        this.host = beforeClassInteractionView;
    }

    @Override
    public void onPageFinished(@Nullable WebView webView, @Nullable String url) {
        super.onPageFinished(webView, url);
        // The loading view hides whether or not the load failed.
        host.getBinding().loadingView.setVisibility(View.GONE);
        // A visible retry view marks a failed load, so no show event is sent for it.
        if (!this.interactionShown && host.getBinding().retryView.getVisibility() != View.VISIBLE) {
            this.interactionShown = true;
            host.listener.onInteractionViewShow();
        }
    }

    @Override
    public void onPageStarted(@Nullable WebView webView, @Nullable String url, @Nullable Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        this.interactionShown = false;
    }

    @Override
    public void onReceivedError(@Nullable WebView webView, @Nullable WebResourceRequest request,
                                @Nullable WebResourceError error) {
        // Subresource failures are ignored; only a failed main document switches to the error
        // screen.
        boolean mainFrameError = request == null ? false : request.isForMainFrame();
        if (mainFrameError) {
            super.onReceivedError(webView, request, error);
            // Connectivity at the moment of the error picks the icon and text: a load-failed
            // message when online, a no-connection message otherwise.
            if (NetworkHelper.isNetworkAvailable()) {
                host.getBinding().errorIconView.setImageResource(DrawableResources.tutor_api_icon_other_error);
                host.getBinding().errorDescView.setText(ResourceUtils.getString(StringResourceIds.live_study_report_load_failed));
            } else {
                host.getBinding().errorIconView.setImageResource(DrawableResources.tutor_api_icon_no_network_error);
                host.getBinding().errorDescView.setText(ResourceUtils.getString(StringResourceIds.live_study_report_no_connection));
            }
            host.getBinding().retryView.setVisibility(View.VISIBLE);
        }
    }
}
