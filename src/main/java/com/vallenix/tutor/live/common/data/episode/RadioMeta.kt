/*
 * Describes radio chunks in the same way: a path prefix, encryption info, a Long chunk list and a
 * parallel string list.
 */
package com.vallenix.tutor.live.common.data.episode

import com.elmedor.pigeon.common.model.IData

class RadioMeta(
    val pathPrefix: String? = null,
    val encryptInfo: EncryptInfo? = null,
    val radioChunks: List<Long>? = null,
    val chf: Int = 0,
    val radioChunkCHV: List<String>? = null
) : IData
