package com.elmedor.android.common.log.persist

import androidx.room.TypeConverter

/** Stores a log's extras as one JSON text column. */
object ExtrasTypeConverter {

    @TypeConverter
    @JvmStatic
    fun toJson(extras: Map<String, String>): String = GsonProvider.getGson().toJson(extras)

    @TypeConverter
    @JvmStatic
    fun fromJson(json: String?): Map<String, String> =
        if (json.isNullOrEmpty()) emptyMap() else GsonProvider.getGson().fromJson(json, ExtrasTypeToken().type)
}
