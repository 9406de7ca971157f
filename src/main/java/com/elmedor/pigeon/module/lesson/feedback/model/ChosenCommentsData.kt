/*
 * Pairs a list of chosen comments with an optional rating summary.
 */
package com.elmedor.pigeon.module.lesson.feedback.model

import com.elmedor.pigeon.common.model.IData

data class ChosenCommentsData(
    val comments: List<CommentItem> = emptyList(),
    val stat: CommentSummary? = null
) : IData
