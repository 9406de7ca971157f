/*
 * Applies a page's request to configure the navigation bar's right button on the fragment. A
 * hidden request hides the button and clears the fragment's visibility flag. Otherwise the button
 * shows an icon, text or nothing, and its tap action is set to answer the page.
 */
package com.elmedor.pigeon.module.webview.fragment

import com.yuantiku.android.common.util.StringUtils
import com.elmedor.android.common.webview.base.BaseBean
import com.elmedor.android.common.webview.base.BridgeHandler
import com.elmedor.pigeon.module.webview.R
import com.elmedor.pigeon.module.webview.jsinterface.bean.SetRightButtonBean

/**
 * [SetRightButtonBean]
 **/
@Suppress("KDocMissingDocumentation")
internal class SetRightButtonCallback<Bean : BaseBean>(
    private val fragment: WebInterfaceBrowserFragment,
) : BridgeHandler<Bean> {
    override fun handle(e: Bean?) {
        if (e != null) {
            e as SetRightButtonBean
            // Hiding the button leaves any earlier rightButtonAction in place.
            if (e.hidden) {
                fragment.navigationBar.setRightButtonVisible(false)
                fragment.rightButtonVisible = false
            } else {
                // Only "share" and "info" map to icons, and -1 means no icon.
                val iconRes = when (e.icon) {
                    "share" -> R.drawable.tutor_icon_navbar_share_right
                    "info" -> R.drawable.tutor_icon_navbar_info_right
                    else -> -1
                }
                // An icon takes priority over text; with neither, the button is cleared.
                if (iconRes != -1) {
                    fragment.navigationBar.setRightIcon(iconRes)
                } else if (StringUtils.isNotEmpty(e.text)) {
                    fragment.navigationBar.setRightText(e.text)
                } else {
                    fragment.navigationBar.clearRightButton()
                }
                // If the bean has no trigger, the action becomes null and replaces any earlier
                // action.
                fragment.rightButtonAction = if (e.hasTrigger()) {
                    { e.trigger(fragment.browserView, null) }
                } else {
                    null
                }
            }
        }
    }
}
