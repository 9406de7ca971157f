/*
 * Sends each visibility change to the page as a JSON object with one boolean "visible" field,
 * through the bean's trigger with a null error.
 */
package com.elmedor.pigeon.module.webview.fragment

import com.google.gson.JsonObject
import com.elmedor.pigeon.module.webview.jsinterface.bean.VisibilityChangeBean

class VisibilityChangeCallback(private val bean: VisibilityChangeBean, private val fragment: WebInterfaceBrowserFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        val data = JsonObject().apply {
            addProperty("visible", visible)
        }
        bean.trigger(fragment.browserView, null, data)
    }
}
