/*
 * Bundles the optional actions plus the user type; every field defaults to null, so callers must
 * null-check each one before use.
 */
package com.elmedor.pigeon.module.live.outroom.data

import com.elmedor.pigeon.common.model.BaseData

/**
 * userType stays a raw nullable string, unlike the enum lookup used for the feedback type.
 */
data class OutRoomConfig(
    /**
     * h5页面跳转
     */
    val redirectH5Action: RedirectH5Action? = null,

    val sessionReportAction: SessionReportAction? = null,

    /**
     * 反馈配置：ptm 或 comment
     */
    val qualificationAction: EpisodeFeedbackConfig? = null,

    /**
     * 作业提醒
     */
    val hwReminderAction: HomeworkReminderAction? = null,

    /**
     * 老师问题反馈
     */
    val teacherFaultFeedbackAction: TeacherFaultFeedbackAction? = null,

    /**
     * 当前用户类型
     */
    val userType: String? = null
) : BaseData()
