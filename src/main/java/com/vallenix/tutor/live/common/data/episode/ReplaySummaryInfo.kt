/*
 * Groups optional replay metadata, with every field null by default, and hides the room
 * configuration behind a derived list of required features.
 */
package com.vallenix.tutor.live.common.data.episode

import com.elmedor.pigeon.common.model.IData

data class ReplaySummaryInfo(
        private val roomConfig: RoomConfig? = null,
        private val liveStages: List<LiveStage>? = null,
        val pageToInfo: ReplayPageToInfo? = null,
        var resourceIds: List<String>? = null,
        val resourceTypes: Map<String, Int>? = null,
        val bizInfos: List<TBizInfo>? = null,
        val imageMessageInfos: List<TImageMessageInfo>? = null,
        val traceUserIds: List<Int>? = null) : IData {

    /**
     * Yields an empty list when roomConfig, its featureConfig or requiredFeatures is null;
     * otherwise returns the configured list as is.
     */
    val requiredFeatures: List<Int>
        get() {
            return if (roomConfig == null) {
                emptyList()
            } else roomConfig.featureConfig?.requiredFeatures ?: emptyList()
        }

}
