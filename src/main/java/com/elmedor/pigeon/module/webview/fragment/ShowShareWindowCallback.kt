/*
 * Opens the share window for a page. It builds share parameters for the fragment's activity and
 * fills the pre-share info from the page's inline JSON when that JSON is present and not JSON
 * null. It then starts sharing with a ShareCallback built from the fragment holder and the bean.
 * Unlike DoShareCallback, it runs no network check and sends no reply before sharing.
 */
package com.elmedor.pigeon.module.webview.fragment

import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.webview.base.BaseBean
import com.elmedor.android.common.webview.base.BridgeHandler
import com.elmedor.android.common.webview.bean.ShowShareWindowBean
import com.elmedor.pigeon.infra.share.ShareParams
import com.elmedor.pigeon.infra.share.ShareHelper
import com.elmedor.pigeon.infra.share.model.PreShareInfoBean
import com.elmedor.pigeon.infra.share.model.ShareContentType
import com.elmedor.pigeon.module.webview.helper.bean.FragmentHolder
import com.elmedor.pigeon.module.webview.helper.bean.ShareCallback

/**
 * [ShowShareWindowBean]
 **/
@Suppress("KDocMissingDocumentation")
internal class ShowShareWindowCallback<B : BaseBean>(
    private val fragment: CommonWebInterfaceBrowserFragment,
) : BridgeHandler<B> {
    override fun handle(e: B?) {
        if (e != null) {
            e as ShowShareWindowBean
            FragmentHolder(fragment, fragment.browserView).let { holder: FragmentHolder ->
                val shareParams = ShareParams(holder.fragment()?.activity, ShareContentType.OTHER, 0)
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
                // The holder and bean go into ShareCallback, which is the only path back to the
                // page in this handler.
                ShareHelper.share(shareParams, ShareCallback(holder, e))
            }
        }
    }
}
