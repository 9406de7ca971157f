/*
 * Holds comment statistics: an optional summary, a mutable per-tag list that starts empty, and a
 * rate that defaults to zero.
 */
package com.elmedor.pigeon.module.lesson.feedback.model

import com.elmedor.pigeon.common.model.IData
import java.util.ArrayList

data class CommentTagsStat(
        val stat: CommentSummary? = null,
        val tagStats: MutableList<CommentTagStat> = ArrayList(),
        val goodRate:Double=0.0
) : IData
