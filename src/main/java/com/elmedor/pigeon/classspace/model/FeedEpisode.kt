/*
 * Wraps one optional upcoming agenda entry as episode feed data.
 */
package com.elmedor.pigeon.classspace.model

import com.elmedor.pigeon.common.model.IData

data class FeedEpisode(
    val comingAgenda: FeedComingAgenda? = null
) : IData
