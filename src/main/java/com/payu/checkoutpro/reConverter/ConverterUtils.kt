/*
 * Renames two payment app names and opens capped-length system trace sections.
 */
package com.payu.checkoutpro.reConverter

import android.os.Trace

object ConverterUtils {

    @JvmStatic
    fun normalizeName(name: String?): String? = when (name) {
        "GooglePay" -> "google_pay"
        "GPay" -> "GooglePay"
        else -> name
    }

    @JvmStatic
    fun beginTraceSection(sectionName: String) {
        // A 130-char name keeps its first 124 chars plus "...", giving 127.
        Trace.beginSection(
            if (sectionName.length >= 124) sectionName.substring(0, 124) + "..." else sectionName
        )
    }
}
