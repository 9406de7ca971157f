/*
 * Identifies a comment's author by id, avatar and nickname, each with a default.
 */
package com.elmedor.pigeon.module.lesson.feedback.model

import com.elmedor.pigeon.common.model.IData

data class CommentUser(
        val id: Int = 0,
        val avatar: String = "",
        val nickname:String=""
) : IData
