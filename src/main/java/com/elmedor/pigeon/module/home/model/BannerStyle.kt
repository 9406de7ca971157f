/*
 * Maps raw style strings to banner styles, using NONE when nothing matches.
 */
package com.elmedor.pigeon.module.home.model

import kotlin.jvm.JvmStatic

enum class BannerStyle(val value: String) {
    NONE("none"),
    ODA_INTRODUCTION("odaIntroduction");

    companion object {
        @JvmStatic
        fun from(value: String?): BannerStyle = fromValue(value)

        @JvmStatic
        fun fromValue(value: String?): BannerStyle {
            // Exact, case-sensitive match: "odaIntroduction" gives ODA_INTRODUCTION, while null or
            // "OdaIntroduction" gives NONE.
            return BannerStyle.values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
