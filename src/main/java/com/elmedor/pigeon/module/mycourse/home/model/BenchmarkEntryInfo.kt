/*
 * Carries a benchmark entry's display text, completion, coin count and jump link, with a usability
 * check.
 */
package com.elmedor.pigeon.module.mycourse.home.model

import com.elmedor.pigeon.common.model.IData

data class BenchmarkEntryInfo(
    val title: String? = "",
    val subTitle: String? = "",
    val completed: Boolean = false,
    val coinCount: Int = 0,
    val jumpUrl: String? = "",
    val exceptionMessage: String? = "",
) : IData {
    /**
     * True only when title and jumpUrl are both non-blank, so null, empty or whitespace-only
     * values fail.
     */
    fun isValid(): Boolean {
        return !title.isNullOrBlank() && !jumpUrl.isNullOrBlank()
    }
}
