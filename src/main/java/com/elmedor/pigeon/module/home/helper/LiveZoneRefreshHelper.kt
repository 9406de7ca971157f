package com.elmedor.pigeon.module.home.helper

import com.elmedor.pigeon.module.home.HomeFragment
import com.elmedor.pigeon.module.home.HomePagePresenter

/**
 * Refreshes the live zone when the home page comes back; [started] keeps a second refresh from
 * starting while one runs.
 */
class LiveZoneRefreshHelper(val fragment: HomeFragment) {
    var started = false

    suspend fun loadLiveZone(userId: String) {
        try {
            (fragment.presenter as? HomePagePresenter)?.refreshLiveZone("onResume")?.join()
        } finally {
            started = false
        }
    }
}
