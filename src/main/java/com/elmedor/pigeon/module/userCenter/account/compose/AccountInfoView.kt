/*
 * AccountInfoPresenter makes these calls on the account page. It renders an AccountInfo, collects
 * a missing item and opens the grade, address, email and avatar editors. It also shows the
 * deletion dialog, the profile, the empty state and loading.
 */
package com.elmedor.pigeon.module.userCenter.account.compose

import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.usercollect.model.UserInfoItem

/** The account page as its presenter drives it (AccountInfoFragment). */
interface AccountInfoView : MvpView {
    fun setComposeContent(accountInfo: AccountInfo)

    fun collectUserInfo(info: UserInfoItem, onSuccess: () -> Unit)

    fun openGradeSetting()

    fun openAddressPage()

    fun openModifyEmail()

    fun showAvatarPicker()

    fun showDeleteAccountDialog()

    fun showUserProfile()

    fun showEmptyState()

    fun showLoading(message: String?)

    fun dismissLoading()

    fun finish()
}
