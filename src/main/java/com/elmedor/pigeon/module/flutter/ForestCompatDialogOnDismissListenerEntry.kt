package com.elmedor.pigeon.module.flutter

import android.content.DialogInterface

/**
 * Dismissing the loading dialog that [FlutterPageLauncher.openPage] shows drops the page kept
 * while the engine starts, so a page the user walked away from does not open later.
 */
object ForestCompatDialogOnDismissListenerEntry : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        FlutterPageLauncher.callback = null
    }
}
