package com.elmedor.pigeon.helper

import com.elmedor.pigeon.infra.frog.FrogTracker

/** Event log of a finished login. */
object LoginAnalytics {
    @JvmStatic
    fun record(phone: String) {
        FrogTracker.create().extra("phoneLength", phone.length).log("/event/Login/Success")
    }
}
