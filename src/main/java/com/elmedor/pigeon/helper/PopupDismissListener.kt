package com.elmedor.pigeon.helper

import android.content.DialogInterface
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.module.operation.HomePopupConfig

/**
 * Runs when a home popup closes, by its close icon, a tap on the image or outside it: the helper
 * lets go of the dialog so that the next popup may show.
 */
class PopupDismissListener(
    private val popup: HomePopupConfig,
    private val helper: HomePopupHelper
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        Logger2.tag(HomePopupHelper.TAG)
        Logger2.debug("dismiss popup id=${popup.id}")
        if (helper.dialog === dialog) {
            helper.dialog = null
        }
    }
}
