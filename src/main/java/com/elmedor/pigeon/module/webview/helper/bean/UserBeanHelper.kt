/*
 * Answers the page's request for the current user. sendUserInfo checks the login state through
 * Mediator, builds a WebUserInfo snapshot from the stored user and triggers GetUserInfoBean with
 * it. When nobody is logged in, it triggers the bean with ERROR_NOT_LOGIN instead. WebUserInfo
 * replaces a missing nickname, grade or school with an empty string or zero, so the page always
 * sees defined fields.
 */
package com.elmedor.pigeon.module.webview.helper.bean

import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.webview.bean.GetUserInfoBean
import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.image.toImageUrl
import com.elmedor.pigeon.infra.image.toOssUrl
import com.elmedor.pigeon.infra.model.user.User
import com.elmedor.pigeon.module.webview.base.browser.BrowserView

internal class UserBeanHelper(
    fragment: BaseFragment,
    view: BrowserView,
    private val userInfoBean: GetUserInfoBean,
) : BrowserViewProvider(fragment, view) {

    fun sendUserInfo() {
        when {
            // Guests count as logged in here. Everyone else gets ERROR_NOT_LOGIN and no user info.
            Mediator.userService().isLoggedIn() || Mediator.userService().isGuestLoggedIn() ->
                browserView()?.let {
                    // When getUser returns null, the bean is still triggered, with null data
                    // rather than an error.
                    userInfoBean.trigger(
                        it,
                        null,
                        Mediator.userService().getUser()?.let { user ->
                            with(user) {
                                WebUserInfo(
                                    userId = id,
                                    nickName = nickname ?: "",
                                    avatarId = avatar,
                                    avatarUrl = avatar?.run {
                                        // Students get a 400 by 400 OSS URL for the avatar, and
                                        // every other user type gets the plain image URL; with no
                                        // avatar, both avatarId and avatarUrl stay null.
                                        if (userType == User.UserType.student) toOssUrl(400, 400) else toImageUrl()
                                    },
                                    gradeId = grade?.id ?: 0,
                                    gradeName = grade?.name ?: "",
                                    schoolName = school?.name ?: "",
                                    userType =
                                        if (userType == User.UserType.teacher) {
                                            // Only teacher is passed through; any other user type
                                            // value is reported as student.
                                            User.UserType.teacher
                                        } else {
                                            User.UserType.student
                                        },
                                    userPaidType = userPaidType,
                                    trialUser = isTrialUser(),
                                )
                            }
                        },
                    )
                }
            else -> browserView()?.let { userInfoBean.trigger(it, GetUserInfoBean.ERROR_NOT_LOGIN) }
        }
    }

    /**
     * Serialized as the user payload; userPaidType is the only field without a default, so every
     * construction must supply it.
     */
    data class WebUserInfo(
        val userId: Int = 0,
        val nickName: String = "",
        val avatarId: String? = null,
        val avatarUrl: String? = null,
        val gradeId: Int = 0,
        val gradeName: String = "",
        val schoolName: String = "",
        val userType: User.UserType = User.UserType.student,
        val userPaidType: String?,
        val trialUser: Boolean = false,
    ) : IData {
        /**
         * Returns whatever JsonHelper produces for this object, which may be null.
         */
        fun toJson(): String? = JsonHelper.toJson(this)
    }
}
