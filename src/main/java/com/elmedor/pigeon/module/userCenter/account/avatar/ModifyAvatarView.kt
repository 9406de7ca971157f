package com.elmedor.pigeon.module.userCenter.account.avatar

import com.elmedor.pigeon.infra.mvp.view.MvpView

/** The avatar source page (ModifyAvatarFragment) as ModifyAvatarPresenter drives it. */
interface ModifyAvatarView : MvpView {
    fun launchImagePicker()

    /** Opens the clipper on [config], or on the camera's capture when null. */
    fun openEditor(config: AvatarEditConfig?)

    fun showAvatarPicker()

    fun finish()
}
