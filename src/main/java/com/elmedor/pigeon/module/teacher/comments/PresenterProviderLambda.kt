/*
 * Supplies the presenter's lazy loader: each call builds a new TeacherCommentLoader bound to that
 * presenter.
 */
package com.elmedor.pigeon.module.teacher.comments

class PresenterProviderLambda : () -> TeacherCommentLoader {
    private val presenter: TeacherCommentsPresenter

// Functions
    override fun invoke(): TeacherCommentLoader = TeacherCommentLoader(this.presenter)

// Constructor
    constructor(presenter: TeacherCommentsPresenter) {
        this.presenter = presenter
    }
}
