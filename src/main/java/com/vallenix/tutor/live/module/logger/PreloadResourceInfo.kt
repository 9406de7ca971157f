/*
 * Private data holder, implementing IData, for an episode's preload state: resource count,
 * downloaded resources and expiry time.
 */
package com.vallenix.tutor.live.module.logger

import com.elmedor.pigeon.common.model.IData

private data class PreloadResourceInfo(
    val episodeId: Int,
    val resourceCount: Int,
    val downloadedResources: List<String>? = null,
    val expireTime: Long,
) : IData
