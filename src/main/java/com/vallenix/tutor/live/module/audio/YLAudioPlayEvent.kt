package com.vallenix.tutor.live.module.audio

/**
 * 音频播放事件。
 *
 * @param onAudioPrepared 播成功后回调
 * @param onAudioCompleted 播放完成后回调
 */
data class YLAudioPlayEvent(
    val episodeId: Int,
    val audioName: String,
    val onAudioPrepared: (() -> Unit)? = null,
    val onAudioCompleted: (() -> Unit)? = null
)
