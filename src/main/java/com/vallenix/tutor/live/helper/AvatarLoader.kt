package com.vallenix.tutor.live.helper

import android.widget.ImageView
import coil.load
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.vallenix.tutor.live.common.data.User
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Loads a user's avatar into an image view: a missing or blank address leaves the view's own
 * placeholder; [crossfade] fades the avatar in. The first argument is the caller's lifecycle owner
 * slot (the room's callers pass none). [ApiHolder] holds the users api that an offline replay
 * fetches its users' avatars through.
 */
object AvatarLoader {
    @JvmStatic
    fun load(owner: Any?, avatarUrl: String?, view: ImageView, crossfade: Boolean) {
        if (avatarUrl.isNullOrBlank()) {
            return
        }
        view.load(avatarUrl) { crossfade(crossfade) }
    }

    interface UserApi {
        /** The users of a comma-separated id list, each with their avatar's resource id. */
        @GET("/pigeon-live-inroom-gateway/android/users")
        fun getUserInfoByIds(@Query("userIds") userIds: String): Call<List<User>>
    }

    object ApiHolder {
        @JvmField
        val userApi: UserApi = RetrofitFactory.create(UserApi::class.java)
    }
}
