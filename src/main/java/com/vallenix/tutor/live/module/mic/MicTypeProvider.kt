package com.vallenix.tutor.live.module.mic

/** A mic module of one kind (audio, video, group video). */
interface MicTypeProvider {
    val type: MicSubType
}
