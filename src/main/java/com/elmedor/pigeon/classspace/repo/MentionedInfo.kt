package com.elmedor.pigeon.classspace.repo

import com.elmedor.pigeon.common.model.IData

/**
 * The user's unread mentions in the class space.
 */
class MentionedInfo(val inSpaceMentionedUnReadCount: Int = 0) : IData
