package com.elmedor.pigeon.module.webview.fragment

import android.app.Activity

/** The fragment's activity callback: keeps the activity that picked images or files are answered on. */
class LazyBrowserHelper(private val fragment: CommonWebInterfaceBrowserFragment) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        fragment.hostActivity = activity
    }
}
