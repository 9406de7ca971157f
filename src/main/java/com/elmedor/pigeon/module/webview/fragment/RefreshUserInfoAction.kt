/*
 * Refreshes the current user through the user service, suspending until work started in this scope
 * finishes.
 */
package com.elmedor.pigeon.module.webview.fragment

import com.elmedor.android.mediator.Mediator
import kotlinx.coroutines.coroutineScope

class RefreshUserInfoAction {
    suspend operator fun invoke() {
        coroutineScope { Mediator.userService().refreshUser(this, true, null) }
    }
}
