package com.elmedor.pigeon.module.lessonoverview.opensessions

/** The exit-classroom overlay's back button: the presenter leaves the classroom recommendation. */
class ExitClassroomCallback(
    private val fragment: OpenSessionsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.presenter.exitClassroom()
    }
}
