package com.elmedor.pigeon.model.common.app

import com.elmedor.pigeon.common.model.BaseData

/**
 * The latest app version the server offers: current is the newest version, minimum the oldest one
 * that may still run without updating.
 */
class VersionInfo(val current: String? = null, val minimum: String? = null) : BaseData() {

    companion object {
        /**
         * Compares dotted version names part by part as numbers ("1.10" > "1.9"); a missing part
         * counts as 0 and a part that is no number as 0. Returns <0, 0 or >0 like compareTo.
         */
        @JvmStatic
        fun versionCompare(left: String?, right: String?): Int {
            val a = left.orEmpty().split('.')
            val b = right.orEmpty().split('.')
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
                val y = b.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
                if (x != y) return x.compareTo(y)
            }
            return 0
        }
    }
}
