/*
 * Starts a screen that hosts LoginFragment, with the passed data as the fragment's arguments. It
 * opens for a result through the caller's starter when one is given, or else as a new task from
 * the application context. Work queued after logout is posted to the main looper.
 */
package com.elmedor.pigeon.module.app.wrapper.delegate

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.common.util.AppContext
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper
import com.elmedor.pigeon.module.userStart.login.LoginFragment

/**
 * The app's session callback (SessionHolder.callback): login opens the login screen for a
 * result, and the logout that a lost session asks for runs on the main thread.
 */
object AppSessionCallback : SessionHolder.SessionCallback {
    /**
     * Request code sent with the login screen when a starter is given.
     */
    const val REQUEST_LOGIN = 101

    override fun onLoginResult(starter: ActivityStarter?, data: Bundle?): Boolean {
        val intent = SingleFragmentActivityHelper.createBuilder(AppContext.getApplicationContext(), ReusingActivity::class.java)
            .setFragment(LoginFragment::class.java, data)
            .build()
        if (starter == null) {
            // The application context is not an activity, so it needs FLAG_ACTIVITY_NEW_TASK, and
            // no result comes back on this path.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            AppContext.getApplicationContext().startActivity(intent)
        } else {
            starter.startActivityForResult(intent, REQUEST_LOGIN)
        }
        return true
    }

    /**
     * Answers true without reading notifyServer or reason.
     */
    override fun onLogout(notifyServer: Boolean, reason: String?): Boolean {
        return true
    }

    override fun runAfterLogout(block: () -> Unit) {
        // Posting defers the block even when called on the main thread, so it runs after the
        // current message finishes.
        Handler(Looper.getMainLooper()).post { block() }
    }
}
