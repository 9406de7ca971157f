package com.elmedor.pigeon.module.lesson.feedback.comments

/**
 * The lesson comment list's presenter: the list's loader and the view's actions on it (tag
 * selection, like, cancel like, reload after login).
 */
interface CommentsPresenter : CommentListView
