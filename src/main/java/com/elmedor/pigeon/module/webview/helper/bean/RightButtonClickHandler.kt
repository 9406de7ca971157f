/*
 * Forwards taps on a view to the page: each click triggers the stored SetRightButtonBean on the
 * host, passing null as the error.
 */
package com.elmedor.pigeon.module.webview.helper.bean

import android.view.View
import com.elmedor.android.common.webview.base.WebViewHost
import com.elmedor.android.common.webview.bean.SetRightButtonBean

internal class RightButtonClickHandler(
        private val bean: SetRightButtonBean,
        private val callback: WebViewHost,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            bean.trigger(callback, null)
        }
    }
