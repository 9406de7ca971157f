/*
 * Cancels a pending account deletion for the given user while a loading indicator shows, then
 * shows a success toast and dismisses the current deletion dialog.
 */
package com.elmedor.pigeon.module.userCenter.account

import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.fragment.BaseFragment

class AccountDeleteTask(private val fragment: BaseFragment, private val userId: Int) {

    suspend fun run() {
        fragment.showLoading("")
        try {
            AccountDeletionHelper.profileApi.undoDeleteAccount(userId)
            ToastUtils.show(ResourceUtils.getString(R.string.tutor_cancel_account_delete_success))
            // Skipped when the request throws, so the dialog closes only after a successful
            // cancel.
            AccountDeletionHelper.currentDialog?.dismiss()
        } catch (e: TutorApiException) {
            // An API failure shows the default error message instead.
            ApiErrorHelper.showDefaultError()
        } finally {
            // Runs in finally, so the loading indicator is hidden whether the call succeeds or
            // throws.
            fragment.hideLoading()
        }
    }
}
