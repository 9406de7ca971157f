package com.vallenix.tutor.live.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.common.helper.DialogHelper

/**
 * Asks the user to confirm when the live room is to be opened from outside an activity (the reason
 * comes in the extra "…ConfirmDialogActivity.causedReason": "mobileNetwork" for the cellular network warning). Either button
 * closes the dialog and this screen.
 */
class ConfirmDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = DialogHelper.newBuilder(this)
        builder.setMessage(getString(R.string.live_cellular_network_warning))
        builder.setCancelable(false)
        builder.setPositiveButton(DismissAndFinishAction(this), getString(R.string.live_switch_to_cellular_network))
            .setNegativeButton(DismissAndFinishCallback(this), getString(R.string.live_cancel))
            .build()
            .show()
    }
}
