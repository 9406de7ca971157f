/*
 * Mutable holder for the account screen's profile fields and the red-point flags for avatar and
 * nickname; every field defaults to null or false, so AccountInfo() is valid.
 */
package com.elmedor.pigeon.module.userCenter.account.compose

data class AccountInfo
    (
    var avatarUrl: String? = null,
    var showAvatarRedPoint: Boolean = false,
    var nickname: String? = null,
    var showNicknameRedPoint: Boolean = false,
    var gradeDesc: String? = null,
    var phone: String? = null,
    var alternateNumber: String? = null,
    var board: String? = null,
    var state: String? = null,
    var email: String? = null,
    var address: String? = null,
    var isIvrEnabled: Boolean? = null
)
