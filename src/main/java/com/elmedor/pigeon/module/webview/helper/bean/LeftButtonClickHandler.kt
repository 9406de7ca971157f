/*
 * Forwards taps on a view to the page: each click triggers the stored SetLeftButtonBean on the
 * host, passing null as the error.
 */
package com.elmedor.pigeon.module.webview.helper.bean

import android.view.View
import com.elmedor.android.common.webview.base.WebViewHost
import com.elmedor.android.common.webview.bean.SetLeftButtonBean

internal class LeftButtonClickHandler(
        private val bean: SetLeftButtonBean,
        private val callback: WebViewHost,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            bean.trigger(callback, null)
        }
    }
