package com.vallenix.tutor.live.helper

import android.content.Context
import android.widget.ImageView
import coil.load
import com.vallenix.tutor.live.DrawableResources

/**
 * Loads user avatars into the room's views, a grey round placeholder while loading and for a
 * missing avatar.
 */
object AvatarLoader {

    /** The image view's own context is used when none is given. */
    @JvmStatic
    fun load(context: Context?, avatar: String?, view: ImageView, crossfade: Boolean) {
        if (avatar.isNullOrBlank()) {
            view.setImageResource(DrawableResources.live_avatar_gray_bg)
            return
        }
        view.load(UriHelper.buildImageUrl(avatar)) {
            placeholder(DrawableResources.live_avatar_gray_bg)
            error(DrawableResources.live_avatar_gray_bg)
            crossfade(crossfade)
        }
    }
}
