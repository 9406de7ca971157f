/*
 * Carries a session's name, id and start time, each defaulting to empty or zero.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean

data class AddAlarmBean(
    val sessionName: String = "",
    val sessionId: Int = 0,
    val sessionStartTime: Long = 0
) : BaseBean()
