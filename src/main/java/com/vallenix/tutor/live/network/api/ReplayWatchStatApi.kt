/*
 * Posts one episode's watch records as a JSON string that the caller has already built, tagging it
 * application/json, and returns the raw response body in a Call that is not yet run.
 */
package com.vallenix.tutor.live.network.api

import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.common.model.BaseData
import com.vallenix.tutor.live.replay.stat.ReplayWatchRecord
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** Uploads an episode's replay watch records (the JSON of [UploadWatchRecordBody]). */
class ReplayWatchStatApi {

    /**
     * uploadRecords takes a String, so this holder is converted to JSON before that call.
     */
    class UploadWatchRecordBody(val records: List<ReplayWatchRecord>) : BaseData()

    interface ReplayWatchStatService {
        @POST("/pigeon-live-inroom-gateway/android/replay/episodes/{episodeId}/watch-records")
        fun uploadRecords(@Path("episodeId") episodeId: Int, @Body body: RequestBody): Call<ResponseBody>
    }

    private val service by lazy { RetrofitFactory.create(ReplayWatchStatService::class.java) }

    /**
     * The media type has no charset, so the string is sent as UTF-8 bytes.
     */
    fun uploadRecords(episodeId: Int, body: String): Call<ResponseBody> =
        service.uploadRecords(episodeId, body.toRequestBody("application/json".toMediaType()))
}
