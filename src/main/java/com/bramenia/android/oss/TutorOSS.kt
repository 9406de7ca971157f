package com.bramenia.android.oss

import com.bramenia.android.oss.api.OSSApiImpl
import com.bramenia.android.oss.api.ResourceFetcher
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.userStart.login.helper.TutorOssConfig

/**
 * The app's object storage: a resource id names an object under the main domain's object path;
 * getUrl gives its download url and getResourceFetcher fetches it.
 */
class TutorOSS(private val config: TutorOssConfig, @Suppress("UNUSED_PARAMETER") callback: Any?) {

    private val fetcher: ResourceFetcher by lazy { OSSApiImpl(RetrofitFactory.createRetrofit()) }

    /** The object path of a resource id on the storage host. */
    fun getResourcePath(resourceId: String): String = OBJECTS + resourceId

    fun getUrl(resourceId: String): String =
        "https://" + config.host + getResourcePath(resourceId)

    fun getResourceFetcher(): ResourceFetcher = fetcher

    companion object {
        private const val OBJECTS = "/pigeon-oss/android/objects/"

        /** The app's storage; the login screen's debug host switch replaces it after the domain set changes. */
        @get:JvmName("currentInstance")
        @set:JvmName("replaceInstance")
        var instance: TutorOSS = TutorOSS(TutorOssConfig(), null)

        @JvmStatic
        fun getInstance(): TutorOSS = instance

        @JvmStatic
        fun get(): TutorOSS = instance
    }
}
