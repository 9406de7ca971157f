package com.vallenix.tutor.live.helper

import android.widget.ImageView
import coil.load

/**
 * Loads a user's avatar into an image view: a missing or blank address leaves the view's own
 * placeholder; [crossfade] fades the avatar in. The first argument is the caller's lifecycle owner
 * slot (the room's callers pass none).
 */
object AvatarLoader {
    @JvmStatic
    fun load(owner: Any?, avatarUrl: String?, view: ImageView, crossfade: Boolean) {
        if (avatarUrl.isNullOrBlank()) {
            return
        }
        view.load(avatarUrl) { crossfade(crossfade) }
    }
}
