/*
 * Holds an episode's homework link, deadline timestamp and a private raw status string, which is
 * exposed only as a HomeworkStatus.
 */
package com.elmedor.pigeon.module.lessonhome.episode.data

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.episode.homework.HomeworkStatus

/**
 * The status is parsed once, on first read, from the constructor value.
 */
data class Homework (

    /**
     * 作业跳转链接
     */
    val homeworkEntryUrl: String? = null,

    /**
     * 作业状态
     */
    private val myHomeworkStatus: String? = null,

    /**
     * 截止时间戳
     */
    val deadline: Long = 0

) : IData {
    // 作业状态
    val homeworkStatus: HomeworkStatus by lazy { HomeworkStatus.fromString(myHomeworkStatus) }
}
