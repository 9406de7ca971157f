/*
 * Shares one preference store, created lazily the first time prefs is read.
 */
package com.elmedor.pigeon.module.webview.helper

import com.elmedor.pigeon.infra.storage.pref.PrefStore

internal object JsPrefHolder {
    val prefs by lazy {
        PrefStore(name = "com.elmedor.pigeon.module.webview.js.pref")
    }
}
