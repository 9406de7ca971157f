/*
 * Answers the page's host-info call with the network layer's common parameters plus an appInReview
 * flag. The flag comes from remote config and is written into a mutable copy, so the map returned
 * by getCommonParams is not changed. When there are no common params the page receives null
 * instead of a map.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.HostInfoBean;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.common.network.NetworkHelper;
import com.elmedor.remote.config.RemoteConfig;
import com.elmedor.pigeon.module.webview.base.browser.BrowserView;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class HostInfoHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public HostInfoHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            HostInfoBean hostInfoBean = (HostInfoBean) baseBean;

            String argShowNavigation = CommonWebInterfaceBrowserFragment.ARG_SHOW_NAVIGATION;
            BrowserView browserView = fragment.browserView;
            Map<String, String> commonParams = NetworkHelper.getCommonParams();
            Map<String, String> hostInfo;
            // Copy of the common params with the review flag added; null when there are no params
            if (commonParams != null && (hostInfo = MapsKt.toMutableMap(commonParams)) != null) {
                // parseBoolean turns anything other than a case-insensitive "true" into false, so
                // a missing or odd config value reports "false".
                hostInfo.put("appInReview", String.valueOf(Boolean.parseBoolean(RemoteConfig.getString("app_in_review", "false"))));
            } else {
                hostInfo = null;
            }
            // The map, or null, is sent as the single result argument with a null error.
            hostInfoBean.trigger(browserView, null, new Object[]{hostInfo});
        }
    }

}
