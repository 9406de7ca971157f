/*
 * Handles a page's request to open one of several schemas. Each string is parsed to a Uri, and the
 * first Uri that the router can handle, or that uses http or https, is chosen. Web links are
 * routed to the web view with the link as an argument, and any other Uri is routed directly. After
 * routing, the page gets a null reply, or the activity is finished if the bean asks to close. With
 * no match, the page gets ERROR_NO_SCHEMA_MATCHED.
 */
package com.elmedor.pigeon.module.webview.fragment

import android.net.Uri
import android.os.Handler
import com.elmedor.android.common.webview.base.BaseBean
import com.elmedor.android.common.webview.base.BridgeHandler
import com.elmedor.android.common.webview.bean.OpenSchemaBean
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.webview.WebViewUris
import com.elmedor.pigeon.infra.router.UriRouterRegistry

/**
 * [OpenSchemaBean]
 **/
@Suppress("KDocMissingDocumentation")
internal class OpenSchemaCallback<Bean : BaseBean>(
    private val fragment: CommonWebInterfaceBrowserFragment,
) : BridgeHandler<Bean> {
    override fun handle(e: Bean?) {
        if (e != null) {
            e as OpenSchemaBean
            e.schemas.mapTo(ArrayList<Uri>(e.schemas.size)) { schemaString ->
                Uri.parse(schemaString)
            }.firstOrNull { schemaUri ->
                UriRouterRegistry.isRoutable(schemaUri) || schemaUri.scheme == "http" || schemaUri.scheme == "https"
            }.apply {
                if (this != null) {
                    if (scheme == "http" || scheme == "https") {
                        UriRouterRegistry.route(
                            this@OpenSchemaCallback.fragment,
                            WebViewUris.BASE_URI,
                            Mediator.webViewSpec().createArguments(toString(), false)
                        )
                    } else {
                        UriRouterRegistry.route(this@OpenSchemaCallback.fragment, this, null)
                    }
                    if (e.close) {
                        // Finishing is posted to the current thread's looper, so it runs after
                        // routing has returned. In this branch the page gets no reply.
                        Handler().post(this@OpenSchemaCallback.fragment.requireActivity()::finish)
                    } else {
                        e.trigger(this@OpenSchemaCallback.fragment.browserView, null)
                    }
                } else {
                    e.trigger(this@OpenSchemaCallback.fragment.browserView, OpenSchemaBean.ERROR_NO_SCHEMA_MATCHED)
                }
            }
        }
    }
}
