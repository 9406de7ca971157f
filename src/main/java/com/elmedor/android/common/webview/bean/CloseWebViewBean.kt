package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

/** A bridge call without arguments. */
class CloseWebViewBean : BaseBean()
