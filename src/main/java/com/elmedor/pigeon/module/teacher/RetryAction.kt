/*
 * Retry callback that makes the fragment's presenter reload the teacher info.
 */
package com.elmedor.pigeon.module.teacher

class RetryAction(private val fragment: TeacherOverviewFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.loadTeacherInfo()
    }

}
