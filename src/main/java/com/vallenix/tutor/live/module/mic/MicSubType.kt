package com.vallenix.tutor.live.module.mic

/**
 * The kinds of mic a room opens: audio, one student on video, or a group on video. The value keys
 * the sub presenters.
 */
enum class MicSubType(val value: Int) {
    AUDIO(0),
    VIDEO(1),
    GROUP_VIDEO(2)
}
