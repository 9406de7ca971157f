package com.elmedor.pigeon.module.splash

import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.app.runLoginCheck
import kotlinx.coroutines.CoroutineScope

/**
 * The splash's background step for a returning user with a grade: the session is checked with
 * the server (a 401 logs the user out) and the user is refreshed while the splash leads on.
 */
class SplashLaunchBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runLoginCheck()
        Mediator.userService().refreshUser(scope, true, null)
    }
}
