package com.vallenix.tutor.live.helper

import com.bramenia.android.oss.TutorOSS
import com.elmedor.common.log.Logger2
import com.vallenix.tutor.live.common.data.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Saves the avatars of an offline replay's users into [folder], one file a user named by the
 * user's id, fetched from the object storage by the avatar's resource id. Users without an
 * avatar and failed fetches are skipped (logged).
 */
class AvatarDownloadCallback(private val folder: File) : Callback<@JvmSuppressWildcards List<User>> {
    override fun onResponse(call: Call<List<User>>, response: Response<List<User>>) {
        val oss = TutorOSS.get()
        response.body()?.filter { !it.avatarId.isNullOrBlank() }?.forEach { user ->
            try {
                val body = oss.getResourceFetcher().fetchResource(oss.getResourcePath(user.avatarId!!)).execute().body()
                body?.use { File(folder, user.id.toString()).writeBytes(it.bytes()) }
            } catch (e: Exception) {
                Logger2.e(e, "avatar download failed: ${user.id}")
            }
        }
    }

    override fun onFailure(call: Call<List<User>>, t: Throwable) {
        Logger2.e(t, "avatar users fetch failed")
    }
}
