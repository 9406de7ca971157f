package com.vallenix.tutor.live.common.data.course

import com.elmedor.pigeon.common.model.BaseData
import com.vallenix.tutor.live.common.data.Teacher
import com.vallenix.tutor.live.common.data.Team
import java.io.Serializable

/**
 * The episode a room is entered for, read from the "liveEpisode" extra that the host passes (the
 * JSON of its live episode), or built from an offline episode.
 */
class Episode(
    @JvmField var id: Int = 0,
    @JvmField var name: String? = null,
    @JvmField var category: String? = null,
    @JvmField var lessonId: Int = 0,
    @JvmField var lessonName: String? = null,
    @JvmField var liveCategory: Int = 0,
    @JvmField var startTime: Long = 0L,
    @JvmField var endTime: Long = 0L,
    @JvmField var openTime: Long = 0L,
    @JvmField var roomKey: RoomKey? = null,
    @JvmField var teacher: Teacher? = null,
    @JvmField var team: Team? = null
) : BaseData(), Serializable {

    fun getName(): String? = name

    fun getTeam(): Team? = team

    fun getTeamId(): Int = team?.id ?: 0

    fun getLiveCategoryEnum(): LiveCategory = LiveCategory.from(liveCategory)
}
