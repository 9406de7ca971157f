package com.elmedor.pigeon.module.userCenter.account.avatar

import android.net.Uri
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter

/** Where the new avatar comes from: the system picker, the camera or the in-app album. */
interface ModifyAvatarPresenter : MvpPresenter<ModifyAvatarView> {
    fun onMediaPicked(uri: Uri?)

    fun onCaptureResult(resultCode: Int)

    fun onAlbumResult(resultCode: Int, path: String?)

    /** [onSaved] runs once the clipper saved the avatar; the page closes either way. */
    fun onEditorResult(resultCode: Int, srcType: Int?, onSaved: () -> Unit)
}
