/*
 * Adds a report title and a start-to-end time range to the shared message fields.
 */
package com.elmedor.pigeon.messagebox.model

class StudyReportMessageItem(
    val reportTitle: String? = null,
    val startTime: Long = 0,
    val endTime: Long = 0,
) : BaseMessageItem()
