/*
 * Holds one session id, which defaults to zero when omitted.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean

data class QueryAlarmBean(
    val sessionId: Int = 0
) : BaseBean()
