package com.elmedor.pigeon.module.lessonoverview.overview.model

import com.elmedor.pigeon.common.model.BaseData

/**
 * 当前课程报名的用户。
 */
data class LessonEnrolledUser(val avatar: String, val richContent: String) :
    BaseData()
