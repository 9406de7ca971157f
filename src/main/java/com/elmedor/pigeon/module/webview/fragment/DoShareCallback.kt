/*
 * Handles a page's share request coming through the web view bridge. It first answers the page,
 * and then, if the network is available, builds share parameters for the fragment's activity and
 * starts the share flow with no callback. When the page sends inline share JSON that is present
 * and not JSON null, it is parsed into the pre-share info.
 */
package com.elmedor.pigeon.module.webview.fragment

import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.helper.NetworkHelper
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.webview.base.BaseBean
import com.elmedor.android.common.webview.base.BridgeHandler
import com.elmedor.android.common.webview.bean.DoShareBean
import com.elmedor.pigeon.infra.share.ShareParams
import com.elmedor.pigeon.infra.share.ShareHelper
import com.elmedor.pigeon.infra.share.model.PreShareInfoBean
import com.elmedor.pigeon.infra.share.model.ShareContentType
import com.elmedor.pigeon.module.webview.R
import com.elmedor.pigeon.module.webview.helper.bean.BrowserViewProvider
import com.elmedor.pigeon.module.webview.helper.bean.FragmentHolder

/**
 * [DoShareBean]
 **/
@Suppress("KDocMissingDocumentation")
internal class DoShareCallback<B : BaseBean>(
    private val fragment: CommonWebInterfaceBrowserFragment,
) : BridgeHandler<B> {
    override fun handle(e: B?) {
        if (e != null) {
            e as DoShareBean
            // The page gets its null-error reply before the network check, so it hears back even
            // when sharing is skipped afterwards.
            FragmentHolder(fragment, fragment.browserView).let { provider: BrowserViewProvider ->
                provider.browserView()?.let { e.trigger(it, null) }
                // With no network, only a toast is shown and no share is started.
                if (!NetworkHelper.isNetworkAvailable()) {
                    ToastUtils.showToast(R.string.tutor_api_net_error)
                } else {
                    // The activity is null when the fragment is detached, and ShareParams receives
                    // that null as it is.
                    val shareParams = ShareParams(provider.fragment()?.activity, ShareContentType.OTHER, 0)
                    val shareInfoJson = e.shareInfoJson
                    if (shareInfoJson != null && !shareInfoJson.isJsonNull) {
                        shareParams.preShareInfo = JsonHelper.fromJson(e.shareInfoJson, PreShareInfoBean::class.java)
                    } else if (!e.shareInfoUrl.startsWith("http")) {
                        String.format(
                            if (e.shareInfoUrl.startsWith("/")) "%s%s" else "%s/%s", DomainSetManager.getInstance().domainSet.webPageBase, e.shareInfoUrl
                        )
                    } else {
                        e.shareInfoUrl
                    }
                    // The null callback means the page is told nothing about how the share ends.
                    ShareHelper.share(shareParams, null)
                }
            }
        }
    }
}
