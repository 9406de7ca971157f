package com.elmedor.pigeon.usercollect.ui

/** What a step of the user-info collection tells its dialog (UserInfoCollectDialog). */
interface UserInfoViewDelegate {
    /** [callback] gets the submit result: blank on success, else the message to show. */
    fun onUserInfoInputFinished(value: String, callback: ((String) -> Unit)?)

    /** The avatar step's camera button. */
    fun onDialogSubmitBtnClick()

    /** The avatar step's album button. */
    fun onSkipBtnClick()

    fun onCloseBtnClick()

    fun setVisible(isHideAvatar: Boolean)
}
