package com.vallenix.tutor.live.mini.data

/**
 * The mini classroom's engine state: ENTERED (engine started), LEFT (engine stopped, may be kept
 * for reuse) or RELEASED (engine released).
 */
enum class MiniClassroomState {
    ENTERED,
    LEFT,
    RELEASED
}
