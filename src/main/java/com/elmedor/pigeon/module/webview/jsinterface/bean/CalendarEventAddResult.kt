/*
 * Wraps one success flag as IData, false unless set otherwise.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.pigeon.common.model.IData

data class CalendarEventAddResult(
    val success: Boolean = false
) : IData
