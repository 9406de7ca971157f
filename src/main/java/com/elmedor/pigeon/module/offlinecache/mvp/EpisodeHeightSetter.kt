/*
 * Sets a view's height by writing it into the view's layout params and applying them again. One
 * shared instance is exposed as a plain function value.
 */
package com.elmedor.pigeon.module.offlinecache.mvp

import android.view.View

class EpisodeHeightSetter : (View, Int) -> Unit {

    companion object {
        val instance: (View, Int) -> Unit = EpisodeHeightSetter()
    }

    override fun invoke(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.setLayoutParams(layoutParams)
    }
}
