package com.elmedor.pigeon.module.userCenter.account.compose

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter

/** The account page's presenter (ProfileEditPresenter); the page hands it the results it gets back. */
interface AccountInfoPresenter : MvpPresenter<AccountInfoView>, AccountActions {
    /** The email that the email editor saved. */
    fun setUserPhone(phone: String?)

    fun updateGrade()

    fun startAvatarLoad(): kotlinx.coroutines.Job
}
