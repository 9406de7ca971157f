package com.elmedor.pigeon.model.common.app

/**
 * The latest app version the server offers: current is the newest version, minimum the oldest one
 * that may still run without updating.
 */
class VersionInfo(
    val current: String = "",
    val minimum: String = ""
) {
    companion object {
        /**
         * Compares dotted versions part by part as numbers ("1.10" > "1.9"); a missing part counts
         * as 0. Positive when a is newer than b.
         */
        @JvmStatic
        fun versionCompare(a: String, b: String): Int {
            val left = a.split(".")
            val right = b.split(".")
            for (i in 0 until maxOf(left.size, right.size)) {
                val l = left.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
                val r = right.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
                if (l != r) {
                    return l.compareTo(r)
                }
            }
            return 0
        }
    }
}
