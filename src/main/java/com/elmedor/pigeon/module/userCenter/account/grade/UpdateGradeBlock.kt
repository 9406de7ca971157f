package com.elmedor.pigeon.module.userCenter.account.grade

import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.module.base.user.helper.UserManager
import kotlinx.coroutines.CoroutineScope

/**
 * The grade picker's change: the user's grade is changed on the server and stored (UserManager
 * sends the grade-changed broadcast, which closes the page); a refusal shows the server's message.
 */
class UpdateGradeBlock(
    private val grade: Grade,
    private val presenter: GradePresenterImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = UserManager.resolveGrade(grade)
        val view = presenter.getView() as? GradeView
        view?.hideLoading()
        if (error != null) {
            view?.showError(error)
        }
    }
}
