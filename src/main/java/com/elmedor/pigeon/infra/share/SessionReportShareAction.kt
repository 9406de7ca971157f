/*
 * Serves as a bitmap callback that shares a session report image. It reads the current user,
 * builds a ShareLauncher with a fixed click-event path and a ShareSessionContent made from the
 * bitmap, the detail's shareData and the user, then launches it.
 */
package com.elmedor.pigeon.infra.share

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.infra.share.content.ShareSessionContent
import com.elmedor.pigeon.infra.share.model.HonorShareDetail

class SessionReportShareAction(
    private val activity: FragmentActivity,
    private val shareContent: HonorShareDetail
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        // When getUser returns null, the share is skipped with no feedback.
        val user = Mediator.userService().getUser() ?: return
        ShareLauncher(activity).run {
            clickEvent = ClickEvent("/click/SessionReport/ChooseShareClick")
            this.shareContent = ShareSessionContent(
                body = bitmap,
                shareData = this@SessionReportShareAction.shareContent.shareData,
                user = user
            )
            launch(null)
        }
    }
}
