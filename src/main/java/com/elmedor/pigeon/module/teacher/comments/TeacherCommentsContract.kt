package com.elmedor.pigeon.module.teacher.comments

/**
 * The teacher comment list's presenter, holding the list view it is attached to.
 */
interface TeacherCommentsContract : CommentListView {
    var view: CommentTagsListView?
}
