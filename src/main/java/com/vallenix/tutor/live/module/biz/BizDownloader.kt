/*
 * Returns a replay business file from its local copy when that can be read, and otherwise tries
 * each cached domain in turn. The domain list is a shared static filled by fetchDomainsCoroutine,
 * which must have stored a list first; until then a local miss yields null. Each domain gets one
 * synchronous request, and the first parsed body is returned.
 */
package com.vallenix.tutor.live.module.biz

import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.replay.DownloadContext
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.debuglog.DebugLogEvent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.HttpException
import java.io.IOException
import java.util.Objects
import java.util.concurrent.CancellationException

class BizDownloader {
    companion object {
        /**
         * This is shared by all instances. fetchDomainsCoroutine skips empty results, so an
         * earlier list stays in place until a non-empty one replaces it.
         */
        var domainList: List<String>? = null
    }

    /**
     * This is created on the first network attempt, so a local-file hit never constructs
     * PigeonBizApi.
     */
    val bizApi: Lazy<PigeonBizApi> = lazy { PigeonBizApi() }

    fun fetchFromDomains(episodeId: Int, version: Int, path: String): ResponseBody? {
        val file = ReplayFileHelper.resolveBizFile(episodeId, version, path)
        ReplayFileHelper.readBytes(file)?.let { bytes ->
            bytes.toResponseBody("application/octet-stream".toMediaTypeOrNull())?.let { return it }
        }

        val domains = domainList
        if (domains.isNullOrEmpty()) {
            val event = DebugLogEvent.create()
            Objects.toString(event.params)
            event.log(CommonLogPriority.P0, "BizFetch/NoAvailableDomains")
            return null
        }
        for (domain in domains) {
            val url = "https://$domain/$version/$path"
            val api = bizApi.value
            // 只尝试一次，失败时 call 为 null
            var call: Call<ResponseBody>? = null
            for (attempt in 0 until 1) {
                // This step only builds the Call. Any failure here is wrapped and then swallowed,
                // so call stays null; a 401 first triggers handleUnauthorized, and cancellation
                // propagates.
                call = try {
                    try {
                        api.service.fetchBizForReplay(url)
                    } catch (e: HttpException) {
                        if (e.code() == 401) {
                            NetworkHelper.handleUnauthorized("")
                        }
                        throw TutorApiException(e)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        throw TutorApiException(e)
                    }
                } catch (e: TutorApiException) {
                    null
                }
                if (call != null) break
            }
            // execute() blocks the calling thread; a network failure moves on to the next
            // domain.
            val body = try {
                // Exceptions other than IOException from execute or parseBody leave the method
                // instead of moving on to the next domain.
                call?.execute()?.let { DownloadContext.parseBody(it, "syncBiz") as ResponseBody? }
            } catch (e: IOException) {
                null
            }
            if (body != null) return body
        }
        val event = DebugLogEvent.create()
        Objects.toString(event.params)
        event.log(CommonLogPriority.P0, "BizFetch/AllDomainFailed")
        return null
    }
}
