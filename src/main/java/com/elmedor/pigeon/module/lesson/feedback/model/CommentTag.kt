/*
 * A tag attached to a comment, identified by id and name.
 */
package com.elmedor.pigeon.module.lesson.feedback.model

import com.elmedor.pigeon.common.model.IData

data class CommentTag(
    val id: Int = 0,
    val name: String = ""
) : IData
