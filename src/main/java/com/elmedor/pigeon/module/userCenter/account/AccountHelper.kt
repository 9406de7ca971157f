package com.elmedor.pigeon.module.userCenter.account

import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.base.user.helper.UserManager

/**
 * Red points of the me tab for the account entries (HomeActivity's me-tab badge). Same store and
 * keys as AccountDeletionHelper's avatar/nickname entrances (that file is still excluded).
 */
object AccountHelper {
    private val accountPrefs by lazy { PrefStore("account_red_point") }

    @JvmStatic
    fun shouldShowAccountRedPoint(): Boolean {
        val user = UserManager.getCurrentUser()
        val prefs = accountPrefs.preferences
        val avatar = user?.avatar.isNullOrBlank() &&
                !prefs.getBoolean("key_has_clicked_modify_avatar_entrance", false)
        val nickname = user != null && user.isSystemGenNickname() &&
                !prefs.getBoolean("key_has_clicked_modify_nickname_entrance", false)
        return avatar || nickname
    }

    @JvmStatic
    fun shouldShowSecurityRedPoint(): Boolean {
        val user = UserManager.getCurrentUser() ?: return false
        return user.email.isNullOrBlank()
    }
}
