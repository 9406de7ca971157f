/*
 * Open, mutable bean whose text fields default to null and hidden to false.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean

open class NavbarTipInfoBean(
    var title: String? = null,
    var hidden: Boolean = false,
    var text: String? = null,
    var icon: String? = null,
    var message: String? = null,
) : BaseBean()
