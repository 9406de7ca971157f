/*
 * Describes one banner entry by its activity id, image URL and jump link.
 */
package com.elmedor.pigeon.model.common.app

import com.google.gson.annotations.SerializedName
import com.elmedor.pigeon.common.model.IData

/**
 * Gson also reads the keys "id" and "link" into activityId and jumpUrl.
 */
class BannerEntrance(
    @SerializedName(value = "activityId", alternate = ["id"]) val activityId: Long = 0L,
    val imageUrl: String? = "",
    @SerializedName(value = "jumpUrl", alternate = ["link"]) val jumpUrl: String? = "",
) : IData
