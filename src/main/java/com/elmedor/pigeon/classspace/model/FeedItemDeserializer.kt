/*
 * Turns a feed JSON object into the FeedItem subclass picked by its feedType string, then stamps
 * the resolved FeedType onto the result.
 */
package com.elmedor.pigeon.classspace.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.elmedor.android.common.helper.JsonHelper
import java.lang.reflect.Type

object FeedItemDeserializer : JsonDeserializer<FeedItem> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): FeedItem {
        // Unknown, missing or unreadable feed types fall back to UNKNOWN
        val feedType: FeedType = try {
            // An absent key or JSON null gives UNKNOWN without any matching, and so does a string
            // that matches no value.
            json.asJsonObject["feedType"]?.takeUnless { it.isJsonNull }?.asString?.let {
                FeedType.values().firstOrNull { feedType -> feedType.value == it } ?: FeedType.UNKNOWN
            } ?: FeedType.UNKNOWN
        } catch (t: Throwable) {
            FeedType.UNKNOWN
        }

        // The catch covers only type resolution, so parse failures here still propagate. Setting
        // type afterwards overrides whatever parsing left in it.
        return JsonHelper.fromJson(json, feedType.itemClass()).apply {
            type = feedType
        }
    }

}
