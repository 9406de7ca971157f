/*
 * Lets Gson turn each badge JSON object into a WeeklyLegendaryBadgeItem, a BCExplorerBadgeItem or
 * an UnknownBadgeItem. It matches the "type" string against BadgeType values, then parses the
 * whole object again into the chosen class with JsonHelper.
 */
package com.elmedor.pigeon.module.userCenter.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.elmedor.android.common.helper.JsonHelper

import java.lang.reflect.Type

class BadgeItemDeserializer : JsonDeserializer<Any> {
  // Picks the concrete badge class from the "type" field; any failure yields an UnknownBadgeItem.
  override fun deserialize(
      json: JsonElement,
      typeOfT: Type,
      context: JsonDeserializationContext
  ): Any {
    return try {
      // A non-object element, a missing type or a non-string type throws here and falls through to
      // the catch.
      val type = json.asJsonObject
          .get("type")
          .asString

      when (type) {
        BadgeType.WEEKLY_LEGENDARY.value -> JsonHelper.fromJson(
            json,
            WeeklyLegendaryBadgeItem::class.java
        )
        BadgeType.BRIDGE_COURSE_EXPLORER.value -> JsonHelper.fromJson(
            json,
            BCExplorerBadgeItem::class.java
        )
        else -> JsonHelper.fromJson(
            json,
            UnknownBadgeItem::class.java
        )
      }
    } catch (throwable: Throwable) {
      // Unlike the else branch, this item is built from defaults rather than from the JSON.
      UnknownBadgeItem()
    }
  }
}
