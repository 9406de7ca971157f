/*
 * Writes a height into a view's layout params and applies them again. A single shared instance is
 * kept as a function value.
 */
package com.elmedor.pigeon.module.offlinecache.mvp

import android.view.View

class HomeHeightSetter : (View, Int) -> Unit {

    companion object {
        val instance: (View, Int) -> Unit = HomeHeightSetter()
    }

    override fun invoke(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.setLayoutParams(layoutParams)
    }
}
