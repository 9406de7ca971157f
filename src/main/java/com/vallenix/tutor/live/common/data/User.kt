/*
 * User record on BaseData; Gson reads avatarId from JSON key avatar or avatarId and writes it back
 * as avatar.
 */
package com.vallenix.tutor.live.common.data

import com.elmedor.pigeon.common.model.BaseData

import com.google.gson.annotations.SerializedName

data class User(
        @JvmField val id: Int = 0,
        @JvmField var nickname: String? = "",
        @JvmField @SerializedName(value = "avatar", alternate = ["avatarId"]) val avatarId: String? = null,
        val systemGenNickname: Boolean = false,
        @JvmField val trialUser: Boolean = false)
    : BaseData()
