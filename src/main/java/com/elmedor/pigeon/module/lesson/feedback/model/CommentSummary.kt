/*
 * Aggregate rating for comments, with the average star kept as a string.
 */
package com.elmedor.pigeon.module.lesson.feedback.model

import com.elmedor.pigeon.common.model.IData

data class CommentSummary(
    val avgStar: String = "",
    val commentCount: Int = 0,
) : IData
