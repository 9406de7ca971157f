/*
 * Gson deserializer that turns a list entry into a LessonListItem when its type field is "lesson"
 * and into an UnknownListItem otherwise.
 */
package com.elmedor.pigeon.module.lesson.base.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.elmedor.android.common.helper.JsonHelper
import java.lang.reflect.Type

class HomeLessonListItemDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any? {
        // Unsupported or malformed entries fall back to UnknownListItem
        return try {
            // A missing type field, a non-object element or a non-string type throws here and is
            // caught below.
            if (json.asJsonObject["type"].asString == "lesson") {
                JsonHelper.fromJson(json, LessonListItem::class.java)
            } else {
                UnknownListItem()
            }
        } catch (e: Throwable) {
            UnknownListItem()
        }
    }
}
