/*
 * Mutable audio track descriptor. updateWith fills userId and ssrc from a stream, and the
 * descriptor is then converted into the engine SDK's AudioTrackInfo. type and groupId are kept as
 * set, and groupId defaults to -1.
 */
package com.vallenix.tutor.live.engine

import com.elmedor.pigeon.common.model.BaseData
import com.vallenix.tutor.live.engine.wrappers.common.StreamInfo

data class AudioTrackInfo @JvmOverloads constructor(
    var type: Int = 0,
    var groupId: Int = -1,
    var userId: Int = 0,
    var ssrc: Long = 0
) : BaseData() {

    fun updateWith(info: StreamInfo?): AudioTrackInfo {
        // A null stream leaves every field unchanged; either way the same instance is returned, so
        // calls can be chained.
        if (info == null) return this
        userId = info.key.userId
        ssrc = info.ssrc
        return this
    }

    fun toEngineAudioTrackInfo(): com.vallenix.engine.sdk.api.AudioTrackInfo {
        return com.vallenix.engine.sdk.api.AudioTrackInfo(type, groupId, userId, ssrc)
    }
}
