package com.vallenix.tutor.live.download

/** How soon a download runs: a lower value is taken from the queue first. */
enum class DownloadPriority(val value: Int) {
    IMMEDIATELY(0),
    HIGH(1),
    MEDIUM(2),
    LOW(3)
}
