package com.elmedor.pigeon.module.app.wrapper.delegate

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.common.util.AppContext
import com.elmedor.pigeon.infra.router.UriRouterRegistry

/**
 * The app's HandlerHolder.handler: opens a route given as text, from the context's screen when
 * that can start screens, else as a new task.
 */
object RouteContextHandler : HandlerHolder.ContextHandler {
    override fun handle(context: Context?, msg: String?) {
        if (msg.isNullOrEmpty()) {
            return
        }
        val starter = context as? ActivityStarter ?: ActivityStarter { intent, _ ->
            AppContext.getApplicationContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        UriRouterRegistry.route(starter, Uri.parse(msg), null)
    }
}
