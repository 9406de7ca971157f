/*
 * Suspending task that refreshes by delegating to the presenter's badge wall entry load.
 */
package com.elmedor.pigeon.module.userCenter

class ScholarRefreshTask(private val owner: UserCenterPresenter) {

    suspend fun run() {
        owner.loadBadgeWallEntry()
    }
}
