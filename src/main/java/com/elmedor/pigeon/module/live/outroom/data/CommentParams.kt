package com.elmedor.pigeon.module.live.outroom.data

import com.elmedor.pigeon.module.lesson.feedback.model.CommentTag

/** The body of an episode comment: the stars (1 to 5), whether it is anonymous, the text and the chosen tags. */
data class CommentParams(
    val score: Int,
    val anonymous: Boolean,
    val content: String,
    val tags: List<CommentTag>
)
