package com.elmedor.android.common.webview.bean

/** The payment app a page asks the pay bridge call to use. */
enum class PaymentType {
    WEIXIN
}
