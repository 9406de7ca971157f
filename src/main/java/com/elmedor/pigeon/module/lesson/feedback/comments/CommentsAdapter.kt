package com.elmedor.pigeon.module.lesson.feedback.comments

import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter

/**
 * The comment lists' adapter: the list header views (ratings and tags) come first, then the
 * comment rows; [RecyclerAdapter] keeps the header views.
 */
open class CommentsAdapter : RecyclerAdapter()
