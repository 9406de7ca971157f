package com.elmedor.pigeon.module.home.model

/**
 * The live zone card kinds, as tracking names them.
 */
enum class LiveZoneContentType(val type: String) {
    LIVE_NOW("liveNow"),
    UPCOMING("upcoming"),
    JAM("jam")
}
