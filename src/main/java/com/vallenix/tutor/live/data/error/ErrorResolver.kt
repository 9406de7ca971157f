package com.vallenix.tutor.live.data.error

import com.vallenix.tutor.live.frog.FrogLogger

/**
 * Picks the dialog for an engine error and logs errors with the error code.
 */
object ErrorResolver {

    @JvmStatic
    fun resolve(error: EngineErrorEvent): EngineErrorResType = when {
        error.part1 == -100 -> EngineErrorResType.CREATE_ENGINE
        error.part1 == 600 -> EngineErrorResType.GET_REPLAY_FAILED
        error.reason == 1 -> EngineErrorResType.ROOM_DISCONNECTED
        error.reason == 2 -> EngineErrorResType.CONNECTION
        else -> EngineErrorResType.UNKNOWN2
    }

    @JvmStatic
    fun report(path: String, error: EngineErrorEvent) {
        FrogLogger.get().logger
            .extra("errorType", error.part1)
            .extra("errorCode", "${error.part2}.${error.part3}")
            .extra("reason", error.reason)
            .log(path)
    }
}
