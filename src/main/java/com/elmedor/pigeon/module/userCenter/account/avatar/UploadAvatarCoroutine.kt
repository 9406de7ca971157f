/*
 * Uploads the cached crop file, then launches a separate coroutine on the presenter to save the
 * returned path as the avatar and notify the view. When the upload throws a TutorApiException, the
 * error is logged, the view is told and loading is hidden. The profile update hides loading in its
 * finally block, whether it succeeds or fails.
 */
package com.elmedor.pigeon.module.userCenter.account.avatar

import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.storage.oss.OssFileUploader
import kotlinx.coroutines.launch

class UploadAvatarCoroutine(

    private val presenter: AvatarPresenter

) {
    suspend operator fun invoke() {
        val cropPath = AvatarCache.cropPath
        try {

            // Upload runs in the caller's coroutine; a failed upload here skips the profile update
            // and reports failure.
            val avatarPath = OssFileUploader.upload(cropPath)

            // A new coroutine in the presenter's scope, so invoke returns without waiting, and
            // failures here never reach the outer catch.
            presenter.launch {
                try {
                    presenter.profileApi.updateAvatar(avatarPath)
                    presenter.view?.onUploadSuccess(avatarPath)

                    // Only source 1001 has an extra cached image to remove
                    if (presenter.source == 1001) {
                        AvatarCache.deleteCapture()
                    }

                    // The crop file is removed only after a successful profile update; if the
                    // update fails it stays on disk.
                    val file = java.io.File(AvatarCache.cropPath)
                    if (file.exists()) {
                        file.delete()
                    }
                } catch(e: TutorApiException) {
                    presenter.view?.onUploadFailed()
                } finally {
                    presenter.view?.hideLoading()
                }
            }

        } catch (e: TutorApiException) {
            Logger2.tag("ClipAvatarPresenter")
            Logger2.error(e, "")

            presenter.view?.onAvatarUploadError()
            presenter.view?.hideLoading()
        }
    }
}
