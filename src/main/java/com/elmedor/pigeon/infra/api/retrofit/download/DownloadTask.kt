package com.elmedor.pigeon.infra.api.retrofit.download

import okhttp3.ResponseBody
import retrofit2.Call

/** A file download; [call] is its request while one runs, so that the owner can cancel it. */
class DownloadTask {
    @JvmField
    var call: Call<ResponseBody>? = null
}
