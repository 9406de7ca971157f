/*
 * Wraps an optional Bundle callback as a function; a null callback does nothing.
 */
package com.elmedor.pigeon.module.payment.helper

import android.os.Bundle

class BundleCallback(val callback: ((Bundle) -> Unit)?) : Function1<Bundle, Unit> {
    override fun invoke(data: Bundle) {
        callback?.invoke(data)
    }
}
