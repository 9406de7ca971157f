package com.elmedor.pigeon.module.userCenter.account.compose

/** What the account screen's rows and buttons ask for (AccountComposables). */
interface AccountActions {
    fun onAvatarClick()

    fun onNicknameClick()

    fun onChangeClassClick()

    fun onAlternateNumberClick()

    fun onBoardClick()

    fun onStateClick()

    fun onEditEmailClick()

    fun onAddressClick()

    fun onManageAccountClick()

    fun switchIvrRemind(enabled: Boolean)

    fun onFinish()
}
