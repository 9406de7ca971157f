/*
 * Shows the shared layout's camera and album buttons and passes their taps to the dialog's
 * delegate; until setDelegate runs, the viewDelegate?. calls make both taps do nothing.
 */
package com.elmedor.pigeon.usercollect.ui

import android.content.Context
import android.view.View
import com.elmedor.pigeon.module.usercollect.StringResources

/** The avatar step: take a picture or choose one from the gallery. */
class UserAvatarView(context: Context) : UserInfoView(context) {
    override val titleRes: Int = StringResources.user_info_collect_set_avatar_desc

    init {
        binding.takePhotoView.visibility = View.VISIBLE
        binding.selectAlbumView.visibility = View.VISIBLE
        binding.takePhotoView.setOnClickListener { viewDelegate?.onDialogSubmitBtnClick() }
        binding.selectAlbumView.setOnClickListener { viewDelegate?.onSkipBtnClick() }
    }
}
