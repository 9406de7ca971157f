/*
 * Maps an engine error to the kind of dialog it shows, and logs the error under a path the caller
 * gives. resolve reads only part1 and part2, while report sends all four parts, so the log also
 * keeps the retry part and the origin that the dialog choice leaves out.
 */
package com.vallenix.tutor.live.data.error

import com.vallenix.tutor.live.frog.FrogLogger

/**
 * Picks the dialog for an engine error and logs errors with the error code.
 */
object ErrorResolver {

    /**
     * The dialog for an error code (part1) and its sub-code (part2). Unlisted sub-codes of 401 and
     * 409 map to UNKNOWN1, unlisted codes to UNKNOWN2; 300 is MEDIA_VERIFICATION only for sub-code 4.
     */
    @JvmStatic
    fun resolve(error: EngineErrorEvent): EngineErrorResType = when (error.part1) {
        -100 -> EngineErrorResType.GET_SERVER_ADDRESS
        // Any other 300 sub-code gets the same CONNECTION dialog as 400, so part1 300 with part2 1
        // resolves to CONNECTION.
        300 -> if (error.part2 == 4) EngineErrorResType.MEDIA_VERIFICATION else EngineErrorResType.CONNECTION
        400, 402, 403, 407 -> EngineErrorResType.CONNECTION
        401 -> when (error.part2) {
            1 -> EngineErrorResType.VERSION_TOO_OLD
            2, 3 -> EngineErrorResType.ROOM_IDENTITY
            4 -> EngineErrorResType.CLASS_OVER
            5 -> EngineErrorResType.ROOM_NOT_OPEN
            6 -> EngineErrorResType.TEACHER_NOT_START_IN_10_MIN
            7 -> EngineErrorResType.TEACHER_ACCOUNT
            else -> EngineErrorResType.UNKNOWN1
        }
        // Several sub-codes share one dialog here. Both 0 and 6 mean kicked by another device, and
        // the range 13..16 includes both ends, so 16 maps to ROOM_KICKED_CLOSED while 19 falls to
        // UNKNOWN1.
        409 -> when (error.part2) {
            0, 6 -> EngineErrorResType.ROOM_KICKED_BY_OTHER
            1 -> EngineErrorResType.ROOM_KICKED_BY_PC
            2 -> EngineErrorResType.ROOM_KICKED_BY_IPHONE
            3 -> EngineErrorResType.ROOM_KICKED_BY_ANDROID
            4, 5 -> EngineErrorResType.ROOM_KICKED_BY_SELF
            10, 11 -> EngineErrorResType.ROOM_KICKED_DISCONNECTED
            12 -> EngineErrorResType.ROOM_KICKED_AUTO_CLOSED
            in 13..16 -> EngineErrorResType.ROOM_KICKED_CLOSED
            17, 18 -> EngineErrorResType.ROOM_KICKED_ENDED
            else -> EngineErrorResType.UNKNOWN1
        }
        500 -> EngineErrorResType.ROOM_DISCONNECTED
        600 -> EngineErrorResType.GET_REPLAY_FAILED
        700 -> EngineErrorResType.CREATE_ENGINE
        else -> EngineErrorResType.UNKNOWN2
    }

    /**
     * errorCode joins part2 and part3 with a dot. For example, a command channel dropped at step 3
     * with retry 1 is logged as errorCode 3.1 with reason 1. Each extra is chained onto the logger
     * before log(path) writes the record.
     */
    @JvmStatic
    fun report(path: String, error: EngineErrorEvent) {
        FrogLogger.get().logger
            .extra("errorType", error.part1)
            .extra("errorCode", "${error.part2}.${error.part3}")
            .extra("reason", error.reason)
            .log(path)
    }
}
