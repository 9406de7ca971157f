/*
 * Holds one episode's detail as returned by the episode-detail request: times, subject, teacher,
 * replay, homework, report link and entry flags.
 */
package com.elmedor.pigeon.module.lessonhome.episode.data

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.Subject
import com.elmedor.pigeon.model.common.live.EpisodeReplayInfo
import com.elmedor.pigeon.model.common.teacher.Teacher

/**
 * Every property has a default (0, false or null), so an instance can be built with no arguments.
 */
data class EpisodeDetail (

    val id: Int = 0,

    val name: String? = null,
    /**
     * 课程开始时间戳
     */
    val startTime: Long = 0,
    /**
     * 课程结束时间戳
     */
    val endTime: Long = 0,

    val subject: Subject? = null,

    val teacher: Teacher? = null,

    /**
     * 回放信息
     */
    val replayInfo: EpisodeReplayInfo? = null,

    /**
     * 是否有回放内容
     */
    val replayReady: Boolean = false,

    /**
     * 作业信息
     */
    val homework: Homework? = null,

    /**
     * 课程报告
     */
    val episodeReportUrl: String? = null,

    val withMaterial: Boolean = false,

    /**
     * 是否显示点评入口
     */
    val showCommentEntrance: Boolean = false
) : IData
