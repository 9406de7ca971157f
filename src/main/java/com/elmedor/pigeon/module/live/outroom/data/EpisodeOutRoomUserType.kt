package com.elmedor.pigeon.module.live.outroom.data

/** The user type the out-room config names (OutRoomConfig.userType); a BC user waits less for the next rate-us prompt. */
enum class EpisodeOutRoomUserType(val value: String) {
    BC("BC"),
}
