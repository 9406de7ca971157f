package com.bramenia.android.oss

import com.bramenia.android.oss.api.OSSApiImpl
import com.bramenia.android.oss.api.ResourceFetcher
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager

/**
 * The app's object storage: a resource id names an object under the main domain's object path;
 * getUrl gives its download url and getResourceFetcher fetches it.
 */
class TutorOSS private constructor() {

    private val fetcher: ResourceFetcher by lazy { OSSApiImpl(RetrofitFactory.createRetrofit()) }

    /** The object path of a resource id on the storage host. */
    fun getResourcePath(resourceId: String): String = OBJECTS + resourceId

    fun getUrl(resourceId: String): String =
        "https://" + DomainSetManager.selectedSet.mainDomain + getResourcePath(resourceId)

    fun getResourceFetcher(): ResourceFetcher = fetcher

    companion object {
        private const val OBJECTS = "/pigeon-oss/android/objects/"

        private val shared: TutorOSS by lazy { TutorOSS() }

        @JvmStatic
        fun getInstance(): TutorOSS = shared

        @JvmStatic
        fun get(): TutorOSS = shared
    }
}
