/*
 * Holds the annual report URL, a required field with no default.
 */
package com.vallenix.tutor.live.engine.widget.config

import com.elmedor.pigeon.common.model.BaseData

data class ReportConfig(
    val annualReportUrl: String
) : BaseData()
