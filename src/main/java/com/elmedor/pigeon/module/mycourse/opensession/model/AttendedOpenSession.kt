/*
 * Record of one attended episode as BaseData; text fields default to empty, replayReady to false,
 * the rest are required.
 */
package com.elmedor.pigeon.module.mycourse.opensession.model

import com.elmedor.pigeon.common.model.BaseData

data class AttendedOpenSession(
        val episodeName: String? = "",
        val startTime: Long,
        val teacherName: String? = "",
        val episodeReportUrl: String? = "",
        val replayReady: Boolean = false,
        val episodeId: Int,
        val bookedGradeId: Int
) : BaseData()
