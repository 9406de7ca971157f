/*
 * ModifyAvatarPresenterImpl turns the results of the picker, camera, album and clipper into the
 * page's next step. Each step either opens the clipper, closes the page, or, when a clipping with
 * source type 1001 is not saved, reopens the picker. The view is held from attach to detach, and
 * any result arriving outside that window does nothing.
 */
package com.elmedor.pigeon.module.userCenter.account.avatar

import android.app.Activity
import android.net.Uri
import com.elmedor.pigeon.infra.mvp.presenter.PresenterHelper
import java.io.File
import kotlinx.coroutines.Job

class ModifyAvatarPresenterImpl : ModifyAvatarPresenter {
    override lateinit var job: Job

    private var view: ModifyAvatarView? = null

    override fun attach(view: ModifyAvatarView) {
        this.view = view
        PresenterHelper.attach(this, view)
    }

    override fun detach(view: ModifyAvatarView) {
        PresenterHelper.detach(this, view)
        this.view = null
    }

    /** A cancelled picker has already closed the host. */
    override fun onMediaPicked(uri: Uri?) {
        uri ?: return
        // A picked image goes to the clipper with source type 1002, the same as an album image.
        view?.openEditor(AvatarEditConfig(uri, 1002))
    }

    override fun onCaptureResult(resultCode: Int) {
        // Any camera result other than RESULT_OK, cancel included, closes the page.
        if (resultCode == Activity.RESULT_OK) {
            view?.openEditor(null)
        } else {
            view?.finish()
        }
    }

    override fun onAlbumResult(resultCode: Int, path: String?) {
        // A blank or missing album path is handled as a failure and closes the page.
        if (resultCode == Activity.RESULT_OK && !path.isNullOrBlank()) {
            view?.openEditor(AvatarEditConfig(Uri.fromFile(File(path)), 1002))
        } else {
            view?.finish()
        }
    }

    override fun onEditorResult(resultCode: Int, srcType: Int?, onSaved: () -> Unit) {
        if (resultCode == Activity.RESULT_OK) {
            // The save callback runs before finish, while the page still exists.
            onSaved()
            view?.finish()
        } else if (srcType == 1001) {
            // the camera is asked again for another picture
            view?.showAvatarPicker()
        } else {
            view?.finish()
        }
    }
}
