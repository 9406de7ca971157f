/*
 * Fulfils the UserService contract mostly by delegating to UserManager, so its answers reflect
 * that object's shared current-user state rather than anything held here. A refresh starts in
 * refreshUser, which launches in the caller's scope. It then runs through fetchUser, which maps a
 * TutorApiException to null, and ends in the optional callback. Logout clears notification,
 * tracking and app state before UserManager drops the session.
 */
package com.elmedor.pigeon.module.base.user.helper

import com.elmedor.pigeon.infra.frog.FrogManager
import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.router.RouteHandler
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.helper.NotificationHelper
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.infra.model.user.User
import com.elmedor.pigeon.infra.model.user.UserPaidType
import com.elmedor.pigeon.module.app.wrapper.AppStateWrapper
import com.elmedor.pigeon.module.userCenter.account.router.ModifyAvatarRouter
import com.elmedor.pigeon.module.userCenter.account.router.AccountInfoRouter
import com.elmedor.pigeon.module.userCenter.model.BadgeItemDeserializer
import com.elmedor.pigeon.module.userCenter.model.BaseBadgeItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserServiceImpl : UserService {

    override fun getToken(): String? = UserManager.currentUser?.identity

    /**
     * The signed-in user's id; "unknown" when no user is signed in.
     */
    override fun getUserId(): String = UserManager.currentUser?.id?.toString() ?: "unknown"

    override fun isVip(): Boolean = UserManager.isRegularUser()

    override fun getUser(): User? = UserManager.currentUser

    /**
     * The callback runs inside the launched coroutine after fetchUser returns, and gets null on a
     * TutorApiException; other exceptions from the fetch skip the callback and reach the scope.
     */
    override fun refreshUser(scope: CoroutineScope, force: Boolean, callback: ((User?) -> Unit)?) {
        scope.launch {
            val user = fetchUser(force)
            callback?.invoke(user)
        }
    }

    override fun clear() {
        UserManager.reset()
    }

    override fun login(context: Context, msg: String?) {
        if (!msg.isNullOrBlank()) {
            ToastUtils.show(msg)
        }
        // A regular user gets the upgrade prompt instead of a login screen; a signed-in user who
        // is not regular sees only the optional toast.
        if (UserManager.isRegularUser()) {
            UserManager.promptUpgrade(true, null)
        } else if (!UserManager.isLoggedIn()) {
            // A context that is not an ActivityStarter is passed on as null.
            UserManager.startLogin(context as? ActivityStarter)
        }
    }

    override suspend fun getGradeName(grade: Grade): String {
        // A null name from resolveGrade becomes an empty string.
        return UserManager.resolveGrade(grade).orEmpty()
    }

    /**
     * Falls back to 0 when no grade is set.
     */
    override fun getGradeValue(): Int = UserManager.grade2?.id
            ?: 0

    override fun getGrade(): Grade? = UserManager.grade2

    override suspend fun fetchUser(force: Boolean): User? {
        return try {
            UserManager.refreshUser(force)
        } catch (e: TutorApiException) {
            null
        }
    }

    override fun isLoggedIn(): Boolean = UserManager.isLoggedIn()

    override fun getPaidType(): UserPaidType {
        return UserPaidType.parse(UserManager.currentUser?.userPaidType)
    }

    override fun getAccountName(): String {
        return getPaidType().value
    }

    override fun setGradeValue(value: Int) {
        UserManager.refreshPaidType(value)
    }

    override fun openAccount(activityStarter: ActivityStarter, bundler: Bundle?, uri: Uri?) {
        UserManager.startLogin(activityStarter, bundler, uri)
    }

    override fun getRoutes(): List<RouteHandler> = listOf(AccountInfoRouter(), ModifyAvatarRouter())

    override fun logout() {
        // These steps run before UserManager.logout, so they happen while the session is still in
        // place.
        UserManager.refreshPaidType(3)

        NotificationHelper.setEnabled(true)
        FrogManager.updateCommonParams()

        AppStateWrapper.reset()

        UserManager.logout()
    }

    override suspend fun queryGradeValue(grade: Grade?): Int {
        // Runs the lookup on the main dispatcher whatever dispatcher the caller is on, and
        // suspends until it returns.
        return withContext(Dispatchers.Main) {
            AccountHelper.queryGradeValue(grade)
        }
    }

    override fun getBadgeCount(): Int = UserManager.userId

    override fun reset() {
        // Registers BadgeItemDeserializer with JsonHelper so BaseBadgeItem values are parsed
        // through it.
        JsonHelper.registerTypeAdapter(BaseBadgeItem::class.java, BadgeItemDeserializer())
    }
}
