/*
 * Pairs the latest topic id with the topic id of a new story request.
 */
package com.elmedor.pigeon.module.genie.model

import com.elmedor.pigeon.common.model.IData

data class NewStoryParams(
    val latestTopicId: Int,
    val topicId: Int
) : IData
