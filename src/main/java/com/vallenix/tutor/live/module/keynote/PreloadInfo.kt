/*
 * Top-level preload payload: an update timestamp and a possibly null list of per-episode entries.
 */
package com.vallenix.tutor.live.module.keynote

import com.elmedor.pigeon.common.model.BaseData

class PreloadInfo(
        val updatedTime: Long = 0L,
        val episodePreloadInfos: MutableList<EpisodePreloadInfo>? = null
) : BaseData()
