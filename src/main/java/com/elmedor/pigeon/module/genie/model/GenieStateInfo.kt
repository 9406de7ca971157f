/*
 * Holds message count, limit flag and latest topic id, together with local playback state.
 */
package com.elmedor.pigeon.module.genie.model

import com.elmedor.pigeon.common.model.IData

data class GenieStateInfo(
    var totalMessageCount: Int = 0,
    var reachLimit: Boolean = false,
    var latestTopicId: Int = 0,
    @Transient var status: GeniePlayStatus = GeniePlayStatus.PAUSED,
    @Transient var currentIndex: Int = 0,
    @Transient var historyStory: Boolean = true
) : IData
