/*
 * Reports as IData whether an alarm exists; defaults to false.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.pigeon.common.model.IData

data class QueryAlarmResult(val exist: Boolean = false) : IData
