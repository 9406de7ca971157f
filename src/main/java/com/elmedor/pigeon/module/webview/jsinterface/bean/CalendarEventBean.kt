/*
 * Holds an event's title, start and end times and nullable description, visible only inside the
 * module.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean

data class CalendarEventBean(
    internal val title: String = "",
    internal val startTime: Long = 0,
    internal val endTime: Long = 0,
    internal val description: String? = ""
) : BaseBean()
