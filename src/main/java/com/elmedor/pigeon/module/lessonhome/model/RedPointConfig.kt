/*
 * Carries two red-hint flags, both false unless the data sets them.
 */
package com.elmedor.pigeon.module.lessonhome.model

import com.elmedor.pigeon.common.model.BaseData

data class RedPointConfig(
    val materialsRedHint: Boolean = false,
    val studyAnalyticsReportRedHint: Boolean = false,
) : BaseData()
