package com.elmedor.pigeon.module.userCenter.account.avatar

import com.elmedor.pigeon.infra.mvp.view.MvpView

/** The avatar clipper as its presenter (AvatarPresenter, UploadAvatarCoroutine) drives it. */
interface AvatarView : MvpView {
    /** The profile holds the uploaded avatar [avatarId]. */
    fun onUploadSuccess(avatarId: String)

    /** The profile update was refused. */
    fun onUploadFailed()

    /** The image did not reach object storage. */
    fun onAvatarUploadError()

    fun showLoading()

    fun hideLoading()
}
