package com.elmedor.pigeon.app

import android.content.Intent
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.pigeon.infra.router.UriRouterRegistry

/**
 * A link that opened the app (the launch intent's data, native:// or the app's own scheme) is
 * routed once, from the home screen.
 */
object SchemeLaunchHelper {
    private val schemes = setOf("native", "pigeon8015babca6d485a2")

    @JvmStatic
    fun handleLaunch(starter: ActivityStarter, intent: Intent?): Boolean {
        val uri = intent?.data ?: return false
        if (uri.scheme !in schemes) {
            return false
        }
        // taken off the intent so that a later look at the same intent does not route it again
        intent.data = null
        return UriRouterRegistry.route(starter, uri, null)
    }
}
