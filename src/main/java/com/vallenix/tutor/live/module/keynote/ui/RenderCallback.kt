package com.vallenix.tutor.live.module.keynote.ui

import android.graphics.Rect

/**
 * Told when a keynote page has been drawn: the page's file, its number, the area the page image
 * takes in the view, and whether an image is shown.
 */
interface RenderCallback {
    fun onKeynoteRenderComplete(errorType: String?, status: Int, errMsg: Rect?, isSuccess: Boolean)
}
