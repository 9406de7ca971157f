package com.vallenix.tutor.live.common

import com.vallenix.tutor.live.common.config.AppInfoProvider

/** The host's app info (extra request params, app id) as the live module's init hands it over. */
object AppContextHelper {
    @JvmStatic
    var contextProvider: AppInfoProvider? = null
}
