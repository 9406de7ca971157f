/*
 * Implements WebViewSpec for the webview module by supplying the four webview routers, syncing
 * cookies for a url and building browser fragment arguments. It launches CommonBrowserFragment
 * inside a ReusingActivity. buildBrowserArguments builds the arguments, createArguments calls it
 * with ShareContent.OTHER, and launch expects a bundle of that shape. LessonUserReportFragment
 * serves as the fallback fragment class and supplies the title string.
 */
package com.elmedor.pigeon.module.webview.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.android.mediator.webview.ShareContent;
import com.elmedor.android.mediator.webview.WebViewSpec;
import com.elmedor.pigeon.infra.activity.ReusingActivity;
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper;
import com.elmedor.pigeon.module.webview.WebViewAnims;
import com.elmedor.pigeon.module.webview.base.helper.BrowserUtils;
import com.elmedor.pigeon.module.webview.base.helper.WebViewHelper;
import com.elmedor.pigeon.module.webview.fragment.BaseBrowserFragment;
import com.elmedor.pigeon.module.webview.fragment.CommonBrowserFragment;
import com.elmedor.pigeon.module.webview.fragment.LessonUserReportFragment;
import com.elmedor.pigeon.module.webview.router.CommonWebViewRouter;
import com.elmedor.pigeon.module.webview.router.LiveLandscapeRouter;
import com.elmedor.pigeon.module.webview.router.WebViewRouter;
import com.elmedor.pigeon.module.webview.router.ZipWebViewRouter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewSupportImpl implements WebViewSpec {
    @Override
    public void clear() {
    }

    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        // Each call builds new router instances, listed as common, plain, live landscape, then
        // zipped.
        return CollectionsKt.listOf(new CommonWebViewRouter(), new WebViewRouter(), new LiveLandscapeRouter(), new ZipWebViewRouter());
    }

    @Override
    public void setup(@NotNull Context context, @Nullable String url) {
        // Only the url is used; the context argument is ignored.
        WebViewHelper.syncCookies(url);
    }

    @Nullable
    @Override
    public String resolveUrl(@NotNull String url) {
        // The result is BrowserUtils.buildUserAgent's value for the url as given.
        return BrowserUtils.buildUserAgent(url);
    }

    @NotNull
    @Override
    public Bundle createArguments(@Nullable String url, boolean showShareButton) {
        return buildBrowserArguments(url, showShareButton, ShareContent.OTHER);
    }

    @Override
    public boolean accepts(@NotNull RouteHandler route) {
        // This is an instanceof test, so subclasses of CommonWebViewRouter are accepted too, while
        // the other three routers from getRoutes are not.
        return route instanceof CommonWebViewRouter;
    }

    @Override
    public void launch(@NotNull Activity activity, @NotNull Bundle arguments) {
        SingleFragmentActivityHelper.Builder builder = SingleFragmentActivityHelper.createBuilder(activity, ReusingActivity.class);
        builder.setFragment(CommonBrowserFragment.class, arguments);
        activity.startActivity(builder.build());
        // This must follow startActivity directly so the push-in and dismiss animations apply to
        // this launch.
        activity.overridePendingTransition(WebViewAnims.tutor_activity_push_in, WebViewAnims.tutor_activity_push_dismiss);
    }

    @NotNull
    @Override
    public String getTitle() {
        // The title is the fallback fragment's KEY_CONFIG constant.
        return LessonUserReportFragment.KEY_CONFIG;
    }

    @NotNull
    public Bundle buildBrowserArguments(@Nullable String url, boolean shareable, @NotNull ShareContent shareContent) {
        // Starts from what withTransparentStatusBar returns for null input. For example, url null,
        // shareable true and OTHER give a url of null, a share flag of true and OTHER's int value.
        Bundle bundle = BaseBrowserFragment.withTransparentStatusBar(null);
        bundle.putString("url", url);
        bundle.putBoolean("CommonBrowserFragmen.show_share_button", shareable);
        bundle.putInt("CommonBrowserFragmen.share_content", shareContent.getValue());
        return bundle;
    }

    @NotNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return CommonBrowserFragment.class;
    }


    @NotNull
    @Override
    public Class<? extends Fragment> getFallbackFragmentClass() {
        return LessonUserReportFragment.class;
    }
}
