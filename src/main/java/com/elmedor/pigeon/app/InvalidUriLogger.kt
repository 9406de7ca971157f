/*
 * Handles a Uri reported as invalid: shows a toast in debug builds and, in every build, logs a P0
 * "Router/InvalidUri" event.
 */
package com.elmedor.pigeon.app

import android.net.Uri
import com.elmedor.android.common.configuration.Config
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.pigeon.debuglog.DebugLogEvent

object InvalidUriLogger : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        if (Config.isDebug()) {
            ToastUtils.log("!!! Invalid url:$uri !!!")
        }
        val event = DebugLogEvent.create()
        // Host, path and query go under the shared event keys keyfrom, contentType and details.
        event.params["keyfrom"] = "${uri.host}"
        event.params["contentType"] = "${uri.path}"
        event.params["details"] = "${uri.query}"
        event.log(CommonLogPriority.P0, "Router/InvalidUri")
    }
}
