package com.elmedor.pigeon.module.userStart.login.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elmedor.pigeon.module.base.user.helper.UserManager

/**
 * Login requested by a page (LoginHelper.requestLogin): the page and its callback are kept here;
 * when the page comes back to the front with a user signed in, the callback gets the user's token
 * once. The page's end drops both.
 */
object AutoLoginHelper {
    @JvmField
    var callback: ((String) -> Unit)? = null

    @JvmField
    var activity: FragmentActivity? = null

    /** Watches the requesting page. */
    class AutoLoginObserver : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            val token = UserManager.getCurrentUser()?.identity ?: return
            if (owner === activity) {
                callback?.also { callback = null }?.invoke(token)
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            if (owner === activity) {
                activity = null
                callback = null
            }
        }
    }
}
