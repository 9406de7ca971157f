package com.elmedor.pigeon.infra.share.content

import android.view.View
import android.view.ViewGroup

/** A share card: the view that is drawn into the shared image. */
interface ShareContent3 {
    fun createView(parent: ViewGroup): View
}
