/*
 * Dialog dismiss callback that finishes the fetch fragment's screen.
 */
package com.elmedor.pigeon.module.imageviewer

import android.content.DialogInterface

class ImageFetchDismissAction(
    val fragment: ImageFetchFragment
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        fragment.finish()
        // Passing 0, 0 suppresses the exit transition animation.
        fragment.getAttachedActivity()?.overridePendingTransition(0, 0)
    }
}
