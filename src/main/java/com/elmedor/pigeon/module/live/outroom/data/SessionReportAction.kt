/*
 * Wraps the session report URL; empty by default, yet nullable.
 */
package com.elmedor.pigeon.module.live.outroom.data

import com.elmedor.pigeon.common.model.BaseData

data class SessionReportAction(
    val reportUrl: String? = ""
) : BaseData()
