/*
 * Follows the report WebView's page lifecycle to drive the StudyReportView2 UI. onPageStarted
 * clears reportShown. onPageFinished hides the loading view and, at most once per page start,
 * tells the presenter the report was shown unless the retry view is visible. onReceivedError shows
 * the retry view, with an icon and message picked by network state, for main-frame failures only.
 */
package com.vallenix.tutor.live.module.studyreport;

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

public final class StudyReportWebViewClient extends WebViewClient {

    /**
     * Stops the same load from being reported twice when onPageFinished fires more than once;
     * onPageStarted resets it.
     */
    public boolean reportShown;
    public final StudyReportView2 host;

    public StudyReportWebViewClient(StudyReportView2 host) {
        this.host = host;
    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        super.onPageFinished(view, url);
        boolean shouldReport = true;
        host.getBinding().loadingView.setVisibility(View.GONE);
        // A visible retry view means a main-frame error occurred, so the finished page does not
        // count as a shown report.
        if (reportShown || host.getBinding().retryView.getVisibility() == View.VISIBLE) {
            shouldReport = false;
        }
        if (shouldReport) {
            reportShown = true;
            host.presenter.onStudyReportShow();
        }
    }

    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url,
                              @Nullable Bitmap icon) {
        super.onPageStarted(view, url, icon);
        this.reportShown = false;
    }

    @Override
    public void onReceivedError(@Nullable WebView view,
                                @Nullable WebResourceRequest request, @Nullable WebResourceError error) {
        Object mainFrameFlag;
        // Failures of sub-resources, and a null request, are ignored, so a partly loaded page can
        // still be reported as shown.
        if (request == null || !request.isForMainFrame()) {
            mainFrameFlag = null;
        } else {
            mainFrameFlag = 1;
        }
        if (mainFrameFlag != null) {
            super.onReceivedError(view, request, error);
            // Connectivity picks the feedback: online shows the generic load-failed icon and text,
            // offline shows the no-connection pair.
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
