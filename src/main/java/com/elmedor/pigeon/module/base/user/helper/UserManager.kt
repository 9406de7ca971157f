/*
 * Keeps the signed-in user and a fallback default user as JSON in preference stores, and holds the
 * current user in an in-memory cache. getCurrentUser reads the cache first and then the
 * "current_user" pref, while saveCurrentUser writes both, so local edits to the user must go
 * through it to stay in step. refreshUser and updateUser pull the server profile and reconcile its
 * grade with the default user's grade, which can lead to resolveGrade and changeGrade. Those push
 * the grade to the server before saving it locally and broadcasting the change. logout wipes the
 * cache, user prefs, cookies and several app singletons, and refreshPaidType polls the paid type
 * and broadcasts when it differs from the stored one.
 */
package com.elmedor.pigeon.module.base.user.helper

import com.elmedor.pigeon.infra.frog.FrogManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.mediator.Mediator
import com.elmedor.common.network.cookie.CookieStore2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retryUntil
import com.elmedor.pigeon.helper.AppConfigHelper
import com.elmedor.pigeon.helper.HomePopupHelper
import com.elmedor.pigeon.helper.NotificationHelper
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.infra.model.user.User
import com.elmedor.pigeon.infra.model.user.UserPaidType
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.app.wrapper.AppStateWrapper
import com.elmedor.pigeon.module.app.wrapper.delegate.LogoutAction
import com.elmedor.pigeon.module.app.wrapper.delegate.SessionHolder
import com.elmedor.pigeon.module.base.user.api.StudentProfileApi
import com.elmedor.pigeon.module.base.user.models.UserPaidInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object UserManager {
    /**
     * Holds "default_user". logout does not clear this store, so the default user and its grade
     * outlive a logout.
     */
    private val persistPrefs: PrefStore by lazy {
        PrefStore("persist_pref")
    }

    val accountPrefs: PrefStore by lazy {
        PrefStore("persist_pref")
    }

    @get:JvmName("userPrefsStore")
    private val userPrefs: PrefStore by lazy {
        PrefStore("user_pref")
    }

    private val studentProfileApiHolder: StudentProfileApi by lazy {
        StudentProfileApi()
    }

    @JvmStatic
    fun isRegularUser(): Boolean {
        // Gives false both when no one is logged in and for trial users; only a current user whose
        // isTrialUser() is false counts.
        return getCurrentUser()?.isTrialUser() == false
    }

    @JvmStatic
    @JvmOverloads
    fun startLogin(activityStarter: ActivityStarter?, extras: Bundle? = null, deeplink: Uri? = null) {
        // When extras is given, the caller's own bundle is changed in place rather than copied.
        val targetExtras = extras ?: Bundle()

        // Fills "user_from" only when it is missing or blank, so a source set by the caller is
        // kept.
        if (targetExtras.getString("user_from", "").isBlank()) {
            targetExtras.putString("user_from", "pigeon-android")
        }

        if (deeplink != null) {
            targetExtras.putParcelable("login_success_uri", deeplink)
        }

        SessionHolder.callback.onLoginResult(activityStarter, targetExtras)
    }

    /**
     * 换年级后通知大家
     */
    fun notifyGradeChanged(beforeGrade: Grade?) {
        // Both callers have already saved the new grade when this runs, so the refreshed common
        // params see it.
        FrogManager.updateCommonParams()
        val intent = Intent("grade.changed")
        // A null previous grade is sent as id 0.
        intent.putExtra("grade.before.changed.grade.id", beforeGrade?.id ?: 0)

        BroadcastHelper.sendBroadcast(intent)
    }

    /**
     * 退出登录
     */
    fun logout() {
        // 清除缓存数据
        cachedUser = null
        // 清空登录数据
        getUserPrefs().clear()
        PrefStore("status").clear()
        Mediator.getCache().clear()
        // 清空保存的cookie数据
        CookieStore2.store.removeAll()
        with(CookieManager.getInstance()) {
            removeAllCookies(null)
            // The flush runs in GlobalScope on the IO dispatcher, so logout returns before it
            // finishes.
            GlobalScope.launch(Dispatchers.IO) {
                this@with.flush()
            }
        }

        NotificationHelper.pushClient = null

        NotificationHelper.getPrefStore().clear()
        FrogManager.updateCommonParams()
        AppStateWrapper.reset()
        Mediator.getLogoutListener().onLogout()

        // 取消当前任务并换成新的实例
        HomePopupHelper.instance.job?.cancel(null)
        HomePopupHelper.instance = HomePopupHelper()

        AppConfigHelper.refreshAppConfigs()
    }

    /** Opens the signed-in user's profile (the account page) in a new task. */
    fun showProfile() {
        val context = com.elmedor.android.common.util.AppContext.getApplicationContext()
        val intent = com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper
            .createBuilder(context, com.elmedor.pigeon.infra.activity.ReusingActivity::class.java)
            .setFragment(com.elmedor.pigeon.module.userCenter.account.AccountInfoFragment::class.java, null)
            .build()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 当前用户的年级
     */
    val grade2: Grade?
        get() {
            val user = getCurrentUser()
            if (user != null && user.grade != null) {
                return user.grade
            }
            return getDefaultUser().grade
        }

    /**
     * Filled by getCurrentUser on first read and by saveCurrentUser, and set to null by logout.
     */
    private var cachedUser: User? = null

    /** The object itself, for callers that reach it through an instance accessor. */
    @JvmStatic
    val instance: UserManager
        get() = this

    @get:JvmName("currentUserOrNull")
    val currentUser: User?
        get() = getCurrentUser()

    fun getGrade(): Grade? = grade2

    @JvmStatic
    fun isLoggedIn(): Boolean = getCurrentUser() != null

    /** Clears the signed-in user's local state, as logout does. */
    fun reset() = logout()

    /** Fetches the profile from the server and stores it (see refreshUser). */
    @Throws(TutorApiException::class)
    suspend fun fetchUser(checkIdentity: Boolean): User? = refreshUser(checkIdentity)

    /**
     * Returns the cached instance itself. Callers that change its fields, such as changeGrade and
     * refreshUser, must call saveCurrentUser to persist them. A missing or blank pref is not
     * cached, so each call rereads the pref until a user is saved.
     */
    fun getCurrentUser(): User? {
        if (cachedUser != null) {
            return cachedUser
        }

        val json = getUserPrefs().preferences.getString("current_user", null)

        if (!json.isNullOrBlank()) {
            val user = JsonHelper.fromJson(json, User::class.java)
            cachedUser = user
            return user
        }

        return null
    }

    /**
     * 获取默认用户
     */
    fun getDefaultUser(): User {
        // Never returns null. A missing or blank JSON, or JSON that parses to null, yields a new
        // User() that is not saved.
        val json = persistPrefs.preferences.getString("default_user", null)
        var user: User? = null
        if (!json.isNullOrBlank()) {
            user = JsonHelper.fromJson(json, User::class.java)
        }
        if (user == null) {
            user = User()
        }
        return user
    }

    /**
     * 学生API
     */
    fun getStudentProfileApi(): StudentProfileApi {
        return studentProfileApiHolder
    }

    /**
     * 用户的Id
     *
     * @return 用户的Id
     */
    val userId: Int
        get() {
            val user = getCurrentUser()
            // 0 when no user is logged in.
            return if (user != null) {
                user.id
            } else 0
        }

    fun getUserPrefs(): PrefStore {
        return userPrefs
    }

    fun isTrialUser(): Boolean {
        return getCurrentUser()?.isTrialUser() ?: false
    }

    /**
     * Does nothing unless the current user is a regular user. The SessionHolder.loggedIn flag
     * makes this one-shot, so later calls do nothing while it stays true.
     */
    fun promptUpgrade(isMergeUser: Boolean = false, mergeAccount: String? = null) {
        if (!isRegularUser()) {
            return
        }

        if (!SessionHolder.loggedIn) {
            SessionHolder.loggedIn = true
            SessionHolder.callback.runAfterLogout { LogoutAction(isMergeUser, mergeAccount).invoke() }
        }
    }

    /**
     * 更新用户
     */
    suspend fun updateUser(user: User?) {
        // Example: the server user has an invalid grade and the default user has a valid grade 7.
        // The server user takes grade 7 and is saved, then resolveGrade(7) runs. Because a current
        // user now exists, resolveGrade goes straight to changeGrade, which sends 7 to the server.
        var needChange = false

        user?.run {
            val identity = user.identity
            if (identity.isNotEmpty()) {
                // The identity is stored under "account" only when it is non-empty.
                accountPrefs.putString("account", identity)
            }

            // Despite its name, this holds the default user, not the cached current user.
            val currentUser = getDefaultUser()
            // 如果获取的用户年级有效，需要更新一下默认用户
            if (Grade.isValid(user.grade)) {
                currentUser.grade = user.grade
                saveDefaultUser(user = currentUser)
            }
            // 如果年级有效，可能需要更新新用户
            else if (Grade.isValid(currentUser.grade)) {
                // 如果当前用户年级无效， 使用默认用户的年级
                user.grade = currentUser.grade
                needChange = true
            }
            // 保存用户
            saveCurrentUser(user)
        }

        if (needChange) {
            resolveGrade(grade = getDefaultUser().grade)
        }
    }

    fun saveDefaultUser(user: User?) {
        val userJson = JsonHelper.toJson(user)
        persistPrefs.putString("default_user", userJson)
    }

    fun saveCurrentUser(user: User) {
        cachedUser = user
        val userJson = JsonHelper.toJson(user)
        getUserPrefs().putString("current_user", userJson)
    }

    /**
     * 以指定年级状态登录
     */
    suspend fun resolveGrade(grade: Grade): String? {
        // When logged out, only the default user is updated, and changeGrade's error message is
        // dropped, so the result is always null. When logged in, the result is changeGrade's error
        // message, or null on success.
        val currentUser = getCurrentUser()
        return if (currentUser == null) {
            val defaultUser = getDefaultUser()
            defaultUser.grade = grade
            // 更新默认用户
            saveDefaultUser(defaultUser)
            coroutineScope {
                changeGrade(grade)
            }
            null
        } else {
            changeGrade(grade)
        }
    }

    /**
     * 调整年级
     */
    suspend fun changeGrade(grade: Grade): String? {
        // If the server update fails, its message is returned and local data is left untouched.
        try {
            getStudentProfileApi().updateGrade(grade.id)
        } catch (e: TutorApiException) {
            return e.getErrorMessage()
        }

        try {
            val beforeUser = getCurrentUser()
            // Read before the field is replaced, so it keeps the old Grade object for the
            // comparison below.
            val beforeGrade = beforeUser?.grade

            getCurrentUser()?.also {
                it.grade = grade
                saveCurrentUser(it)
            }

            // Broadcasts only when there was a previous grade and it differs, so a first grade for
            // a user without one sends nothing.
            if (beforeGrade != null && beforeGrade != grade) {
                UserManager.notifyGradeChanged(beforeGrade)
            }
        } catch (e: TutorApiException) {
            return e.getErrorMessage()
        }

        return null
    }

    /**
     * Each call launches in a new Main-dispatcher scope and returns its Job. Non-regular users and
     * logged-out states return at once.
     */
    fun refreshPaidType(delayMillis: Int): Job = CoroutineScope(Dispatchers.Main).launch {
        if (!isRegularUser()) {
            return@launch
        }

        try {
            var info: UserPaidInfo? = null
            // The lambda reports whether the fetched userType is valid. info keeps the last
            // fetched value.
            retryUntil(delayMillis) {
                info = getStudentProfileApi().fetchPaidInfo()
                UserPaidType.isValid(info?.userType)
            }

            // Checked again because retryUntil may finish without ever getting a valid type.
            if (!UserPaidType.isValid(info?.userType)) {
                return@launch
            }

            val userType = info?.userType ?: return@launch
            val paidType = UserPaidType.parse(userType)
            if (paidType != null) {
                val oldType = UserPaidType.parse(getCurrentUser()?.userPaidType)
                // An unchanged type causes no write and no broadcast.
                if (paidType == oldType) {
                    // 如果类型相同, 直接返回
                    return@launch
                }

                // 否则, 更新本地存储并发送广播
                getCurrentUser()?.run {
                    userPaidType = paidType.value
                    FrogManager.updateCommonParams()
                    saveCurrentUser(this)
                }

                // The broadcast is sent even when no current user was there to update. The old
                // type is added only if the stored value parsed.
                val intent = Intent("user.paid.type.changed")
                oldType?.let { intent.putExtra("user.paid.type.changed.old.type", it.value) }
                intent.putExtra("user.paid.type.changed.new.type", paidType.value)
                BroadcastHelper.sendBroadcast(intent)
            }
        } catch (e: TutorApiException) {
            // 忽略
        }
    }

    @Throws(TutorApiException::class)
    suspend fun refreshUser(
        checkIdentity: Boolean = true,
        disableInterceptor: Boolean = false
    ): User? {
        // With disableInterceptor, a new StudentProfileApi is built for this call instead of the
        // shared instance.
        val res = if (disableInterceptor) {
            StudentProfileApi()
        } else {
            getStudentProfileApi()
        }.fetchProfile()

        // With no local user, the server profile is saved as-is through updateUser.
        if (getCurrentUser() == null) {
            updateUser(res) // 如果本地无用户信息落地，直接落地即可
            return res
        }

        if (checkIdentity) {
            // A local identity that is non-blank and differs from the server's triggers the merge
            // prompt. Nothing is saved and null is returned.
            if (!getCurrentUser()?.identity.isNullOrBlank() && getCurrentUser()?.identity != res.identity) {
                promptUpgrade(isMergeUser = true, mergeAccount = res.identity)
                return null
            }
        }

        val beforeGrade = getCurrentUser()?.grade
        getCurrentUser()?.let {
            // Server fields are merged into the cached user, which updateUser then reconciles and
            // saves.
            it.copyOther(res)
            updateUser(it)
        }

        // Compares the pre-merge grade with the server's grade, not with the grade finally saved
        // by updateUser.
        if (beforeGrade != res.grade) {
            UserManager.notifyGradeChanged(beforeGrade)
        }

        return getCurrentUser()
    }
}
