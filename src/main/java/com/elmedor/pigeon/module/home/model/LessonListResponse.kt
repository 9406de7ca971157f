package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.module.lesson.base.model.HomeLessonListItemDeserializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * One page of the home lessons: the rows (lessons, or unknown rows), the boxes they belong to by
 * id, and the cursor of the next page.
 */
class LessonListResponse(
    @JsonAdapter(ItemsDeserializer::class)
    val list: List<Any?> = emptyList(),
    val boxes: Map<Int, Box> = emptyMap(),
    val endCursor: String? = null,
    @SerializedName("hasMore") private val more: Boolean = false
) {
    fun hasMore(): Boolean = more

    /** Reads each row with [HomeLessonListItemDeserializer]. */
    class ItemsDeserializer : JsonDeserializer<List<Any?>> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<Any?> {
            val rows = HomeLessonListItemDeserializer()
            return json.asJsonArray.map { rows.deserialize(it, Any::class.java, context) }
        }
    }
}
