package com.elmedor.pigeon.module.network.diagnose

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import retrofit2.http.GET
import java.net.InetAddress

/** The domains to diagnose, from the backend, and one domain's check: name lookup and a timed HTTP request. */
class NetworkDiagnoseRepo {

    class ServersResponse(val domains: List<String> = emptyList())

    interface DiagnoseService {
        @GET("/pigeon-lesson-gateway/android/network-diagnose/servers")
        suspend fun getServers(): ServersResponse
    }

    private val service by lazy { RetrofitFactory.create(DiagnoseService::class.java) }

    /** Every failure except cancellation reaches the caller as TutorApiException. */
    suspend fun fetchServers(): ServersResponse = try {
        service.getServers()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        throw TutorApiException(e)
    }

    /** One line of the report for the domain: its addresses (or the lookup error) and the HTTP answer with its time. */
    suspend fun check(domain: String): String = withContext(Dispatchers.IO) {
        val lookup = try {
            InetAddress.getAllByName(domain).joinToString { it.hostAddress ?: "" }
        } catch (e: Exception) {
            "lookup failed (${e.javaClass.simpleName})"
        }
        val start = System.currentTimeMillis()
        val http = try {
            val request = Request.Builder().url(DomainSetManager.route("https://$domain$PING")).build()
            RetrofitFactory.okHttpClient.newCall(request).execute().use {
                "HTTP ${it.code}, ${System.currentTimeMillis() - start} ms"
            }
        } catch (e: Exception) {
            "HTTP failed (${e.javaClass.simpleName}: ${e.message})"
        }
        "$domain\n  DNS: $lookup\n  $http\n"
    }

    companion object {
        const val PING = "/pigeon-lesson-gateway/android/network-diagnose/ping"
    }
}
