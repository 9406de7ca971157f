package com.elmedor.pigeon.module.userCenter.account.delete

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.module.app.wrapper.delegate.LogoutAction

/** The confirmed deletion: the server deletes the account, then the user is logged out here. */
class DeleteAccountTask(private val fragment: AccountDeleteConfirmFragment) {

    suspend fun run() {
        fragment.showLoading(null)
        try {
            fragment.profileApi.value.deleteAccount()
            LogoutAction(false, "account deleted").invoke()
            fragment.finish()
        } catch (e: TutorApiException) {
            ApiErrorHelper.showError(e)
        } finally {
            fragment.hideLoading()
        }
    }
}
