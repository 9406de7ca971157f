/*
 * Finishes a login by refreshing the user from the server and, if the account is allowed, running
 * the post-login updates. login returns true only when the refresh gives a non-null user that is
 * not blacklisted. Blacklisted users and API errors both end in logout. The activity may be null:
 * then no forbidden dialog is shown, and the user center receives the application context.
 */
package com.elmedor.pigeon.helper.login

import com.elmedor.pigeon.infra.frog.FrogManager
import android.app.Activity
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserCenterService
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R
import com.elmedor.pigeon.helper.AppConfigHelper
import com.elmedor.pigeon.helper.NotificationHelper
import com.elmedor.pigeon.infra.model.user.User
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.app.wrapper.AppStateWrapper
import com.elmedor.pigeon.module.base.user.helper.AccountForbiddenDialog
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.push.PushManager

class LoginFlow(val activity: Activity?) {

    suspend fun login(user: User): Boolean {
        return try {
            // A null refresh result falls through to the elvis and yields false.
            UserManager.refreshUser()?.let {
                if (it.isInBlackList) {
                    UserManager.logout()
                    val rejectMessage = it.rejectMessage
                    if (activity?.isFinishing == false) {
                        AccountForbiddenDialog.showForbiddenDialog(activity, rejectMessage)
                    }
                    // Non-local return out of the let lambda, ending login itself with false.
                    return false
                }

                // The passed user, after copyOther with the refreshed one, is what gets stored.
                user.copyOther(it)
                onLoginSuccess(user)
                true
            } ?: false
        } catch (e: TutorApiException) {
            UserManager.logout()
            // Example: code 500 shows the toast. A 401 with an empty message also shows it. A 401
            // with a message does not.
            if (e.code != 401 || e.getErrorMessage().isEmpty()) {
                ToastUtils.showToast(R.string.tutor_api_server_error)
            }
            false
        }
    }

    suspend fun onLoginSuccess(user: User) {
        FirebaseCrashlytics.getInstance().setUserId(user.identity)
        UserManager.updateUser(user)
        // The token arrives asynchronously, so onLoginSuccess returns before PushManager is
        // updated. A failed token fetch is ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                PushManager.updateToken(task.result)
            }
        }
        PrefStore("MyProductSearchFragment.MY_PRODUCT_SEARCH_PREFf").clear()
        BroadcastHelper.send(Intent("login"))
        AppConfigHelper.refreshAppConfigs()
        UserManager.refreshPaidType(3)
        NotificationHelper.setEnabled(true)
        FrogManager.updateCommonParams()
        AppStateWrapper.refresh()
        Mediator.get(UserCenterService::class.java).onLogin(activity ?: AppContext.context)
    }
}
