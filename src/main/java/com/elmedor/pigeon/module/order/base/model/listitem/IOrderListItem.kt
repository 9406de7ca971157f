/*
 * Gson builds each order list entry through this deserializer, chosen by the annotation, and reads
 * the productType field to pick the concrete item class.
 */
package com.elmedor.pigeon.module.order.base.model.listitem

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.JsonElement
import com.elmedor.android.common.helper.JsonHelper

import java.lang.reflect.Type

@JsonAdapter(IOrderListItem.Deserializer::class)
interface IOrderListItem {
    class Deserializer : JsonDeserializer<IOrderListItem> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): IOrderListItem {
            // Every failure ends in a HiddenOrderListItem, so one bad entry cannot fail the whole
            // list.
            return try {
                // asJsonObject throws when the element is not an object, and the catch below
                // handles that.
                val jsonProductType = json.asJsonObject["productType"]
                // A missing productType and an explicit JSON null both take this path.
                if (jsonProductType == null || jsonProductType.isJsonNull) {
                    HiddenOrderListItem()
                } else {
                    // asString throws for arrays and objects, which the catch also handles.
                    val productType = jsonProductType.asString
                    // "lesson" and "belly" pick their classes, while any other value, or a null
                    // from fromJson, gives a HiddenOrderListItem.
                    when (productType) {
                        "lesson" -> JsonHelper.fromJson(json, LessonOrderListItem::class.java) ?: HiddenOrderListItem()
                        "belly" -> JsonHelper.fromJson(json, BellyOrderListItem::class.java) ?: HiddenOrderListItem()
                        else -> HiddenOrderListItem()
                    }
                }
            } catch (e: Throwable) {
                // If any error occurred or return null, we should ignore this value.
                HiddenOrderListItem()
            }
        }
    }
}
