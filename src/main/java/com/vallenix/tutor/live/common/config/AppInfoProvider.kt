package com.vallenix.tutor.live.common.config

import android.app.Application

/** What the live module tells the common layers about the app: its user, id and request extras. */
interface AppInfoProvider {
    fun getUserId(): String?

    fun getApplication(): Application

    fun getAppId(): Int

    fun getExtraParams(): Map<String, String>
}
