/*
 * Mutable video track descriptor that updateWith fills from a stream's user id and its main, FEC
 * and NACK ssrc values. toEngineVideoTrackInfo then builds the engine SDK's VideoTrackInfo from
 * these fields.
 */
package com.vallenix.tutor.live.engine

import com.elmedor.pigeon.common.model.BaseData
import com.vallenix.tutor.live.engine.wrappers.common.StreamInfo

data class VideoTrackInfo @JvmOverloads constructor(
    var type: Int = 0,
    var groupId: Int = -1,
    var userId: Int = 0,
    var ssrc: Long = 0L,
    var fecSsrc: Long = 0L,
    var nackSsrc: Long = 0L
) : BaseData() {

    fun updateWith(info: StreamInfo?): VideoTrackInfo {
        // A null stream leaves all fields untouched and returns this unchanged.
        if (info == null) return this
        userId = info.key.userId
        ssrc = info.ssrc
        fecSsrc = info.fecSsrc
        nackSsrc = info.nackSsrc
        return this
    }

    fun toEngineVideoTrackInfo(type: Int? = null): com.vallenix.engine.sdk.api.VideoTrackInfo {
        // A passed type overrides only the built object, not this.type; e.g. a stored type of 1
        // and an argument of 2 give an engine track of type 2, while this.type stays 1.
        return com.vallenix.engine.sdk.api.VideoTrackInfo(type ?: this.type, groupId, userId, ssrc, fecSsrc, nackSsrc)
    }
}
