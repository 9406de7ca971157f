package com.vallenix.tutor.live.module.mic.videomic.data

/** How a mic video view lays out: the normal panel or the slim replay one. */
enum class VideoMicViewShowType {
    NORMAL,
    REPLAY_SLIM_VERSION
}
