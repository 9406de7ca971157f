/*
 * Suspend wrapper that forwards each call to the owner presenter's load.
 */
package com.elmedor.pigeon.module.genie

class GenieLoadSuspendLambda(private val owner: GeniePresenter) {
    suspend fun invoke() {
        owner.load()
    }
}
