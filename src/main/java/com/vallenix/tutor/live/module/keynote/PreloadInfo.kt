package com.vallenix.tutor.live.module.keynote

import com.vallenix.tutor.live.common.data.BaseData

/**
 * The episode list may be null, so callers must check before iterating.
 */
class PreloadInfo(
        val updatedTime: Long = 0L,
        val episodePreloadInfos: List<EpisodePreloadInfo>? = null
) : BaseData()
