/*
 * Defines label kinds with numeric ids and type names, plus a Gson deserializer that turns a JSON
 * string into the matching constant.
 */
package com.elmedor.pigeon.model.common.episode.agenda

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

enum class LabelType(val id: Int, val typeName: String) {
    UNKNOWN(-1, "unknown"),
    READ(1, "read"),
    HIDE(2, "hide"),
    READ_JAM(3, "readJam");

    class Deserializer : JsonDeserializer<Any> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
            // The element is read as a string. Matching uses typeName exactly and ignores id, so
            // "readJam" gives READ_JAM and any other name gives UNKNOWN.
            val type = json.asString
            return values().firstOrNull { it.typeName == type } ?: UNKNOWN
        }
    }
}
