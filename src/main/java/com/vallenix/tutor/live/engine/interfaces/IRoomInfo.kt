/*
 * A room's state as readable properties: teacher presence, membership and stages (either may be
 * null), plus a settable start time and playing state.
 */
package com.vallenix.tutor.live.engine.interfaces

import com.vallenix.tutor.live.common.interfaces.UnProguard
import com.vallenix.tutor.live.engine.wrappers.common.PlayingState

interface IRoomInfo : UnProguard {
    val isTeacherInRoom: Boolean

    val membership: IMemberShip?

    val stageInfo: IStageInfo?

    var startTime: Long

    var playingState: PlayingState?
}
