/*
 * A tag's id and name paired with a count that defaults to zero.
 */
package com.elmedor.pigeon.module.lesson.feedback.model

import com.elmedor.pigeon.common.model.IData

data class CommentTagStat(
    val id: Int = 0,
    val name: String = "",
    val count: Int = 0,
) : IData
