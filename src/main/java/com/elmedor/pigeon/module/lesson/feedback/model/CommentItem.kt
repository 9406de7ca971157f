/*
 * One comment with its star rating (default 5), author and tags; liked and likeCount are var, so
 * they can change in place.
 */
package com.elmedor.pigeon.module.lesson.feedback.model

import com.elmedor.pigeon.common.model.IData

data class CommentItem(
    val id: Int = 0,
    val content: String = "",
    val createdTime: Long = 0L,
    val star: Int = 5,
    val episodeName: String = "",
    val user: CommentUser? = null,
    var liked: Boolean = false,
    var likeCount: Int = 0,
    val tags: List<CommentTag> = emptyList(),
) : IData
