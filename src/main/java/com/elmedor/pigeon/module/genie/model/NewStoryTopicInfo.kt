/*
 * Describes a topic by id and optional name, with a hint that can be set later.
 */
package com.elmedor.pigeon.module.genie.model

import com.elmedor.pigeon.common.model.IData

data class NewStoryTopicInfo(
    val topicId: Int,
    val topic: String?,
    var topicHint: String? = null
) : IData
