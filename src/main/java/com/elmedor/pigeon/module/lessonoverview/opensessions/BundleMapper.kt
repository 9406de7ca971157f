/*
 * Adapts a Bundle callback into a map callback, pairing each bundle key with its string value, or
 * an empty string when there is none.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions

import android.os.Bundle

internal class BundleMapper(private val onLoaded: (Map<String, String>) -> Unit)
    : ((Bundle) -> Unit) {

    override fun invoke(bundle: Bundle) {
        onLoaded(
            bundle
                .keySet()
                .associate {
                    it to bundle.getString(it, "")
                }
        )
    }
}
