package com.elmedor.pigeon.module.userCenter.account

import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.base.user.helper.UserManager

/**
 * Red points of the me tab for the account entries (HomeActivity's me-tab badge): the avatar and
 * nickname entrances of AccountDeletionHelper.
 */
object AccountHelper {
    @JvmStatic
    fun shouldShowAccountRedPoint(): Boolean =
        AccountDeletionHelper.shouldShowAvatarEntrance() || AccountDeletionHelper.shouldShowNicknameEntrance()

    @JvmStatic
    fun shouldShowSecurityRedPoint(): Boolean {
        val user = UserManager.getCurrentUser() ?: return false
        return user.email.isNullOrBlank()
    }
}
