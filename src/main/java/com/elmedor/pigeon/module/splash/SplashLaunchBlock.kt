package com.elmedor.pigeon.module.splash

import com.elmedor.android.mediator.Mediator
import kotlinx.coroutines.CoroutineScope

/**
 * The splash's background step for a returning user with a grade: the user is refreshed from the
 * server while the splash leads on.
 */
class SplashLaunchBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Mediator.userService().refreshUser(scope, true, null)
    }
}
