package com.elmedor.pigeon.infra.share

import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.share.dialog.ShareMethod

/** What a share does when a method is chosen: logs the choice at [path]; told the outcome. */
open class ClickEvent(private val path: String?) {
    open fun onMethodClick(method: ShareMethod) {
        if (path != null) FrogTracker.create().extra("shareMethod", method.value).log(path)
    }

    open fun onResult(sent: Boolean) {}

    open fun onCancel() {}
}
