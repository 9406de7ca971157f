/*
 * Reports visibility changes back to the page. Each call sends a JSON object with a single boolean
 * "visible" field through the bean's trigger, with a null error.
 */
package com.elmedor.pigeon.module.webview.fragment

import com.google.gson.JsonObject
import com.elmedor.android.common.webview.bean.SetOnVisibilityChangeBean

/**
 * [SetOnVisibilityChangeBean]
 **/
@Suppress("KDocMissingDocumentation")
internal class SetOnVisibilityChangeCallback(
    private val bean: SetOnVisibilityChangeBean,
    private val fragment: CommonWebInterfaceBrowserFragment,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        val data = JsonObject().apply {
            addProperty("visible", visible)
        }
        bean.trigger(fragment.browserView, null, data)
    }
}
