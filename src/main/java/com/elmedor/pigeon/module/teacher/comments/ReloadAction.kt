/*
 * Retry callback that refreshes the fragment's presenter loader to reload the comments.
 */
package com.elmedor.pigeon.module.teacher.comments

class ReloadAction(private val fragment: TeacherCommentListFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.presenter.loader.refresh()
    }
}
