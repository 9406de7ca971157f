/*
 * Adds a session's name and start and end times to the shared message fields.
 */
package com.elmedor.pigeon.messagebox.model

class SessionReportMessageItem(
    val sessionName: String? = null,
    val sessionStartTime: Long = 0,
    val sessionEndTime: Long = 0,
) : BaseMessageItem()
