/*
 * Immutable holder of a path prefix, EncryptInfo, and the user-data chunk list with its chf and
 * CHV values.
 */
package com.vallenix.tutor.live.common.data.episode

import com.elmedor.pigeon.common.model.IData

class ControlMeta(
    val pathPrefix: String? = null,
    val encryptInfo: EncryptInfo? = null,

    val userDataChunks: List<Long>? = null,
    val chf: Int = 0,
    val userDataChunkCHV: List<String>? = null
) : IData
