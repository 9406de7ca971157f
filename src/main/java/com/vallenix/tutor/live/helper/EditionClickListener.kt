package com.vallenix.tutor.live.helper

import android.view.View
import com.bramenia.tutor.module.live.R
import com.elmedor.android.common.util.PopupHelper
import com.elmedor.pigeon.module.live.replay.ReplayLauncher

/**
 * The download edition popup's rows and cancel button: the complete or the slim edition is chosen,
 * or the choice cancelled; the popup closes either way.
 */
class EditionClickListener(
    private val popup: PopupHelper,
    private val callback: ReplayLauncher.ReplayCallback,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dismiss()
        when (v.id) {
            R.id.complete_edition_container -> callback.onResult(false)
            R.id.slim_edition_container -> callback.onResult(true)
            else -> callback.cancel()
        }
    }
}
