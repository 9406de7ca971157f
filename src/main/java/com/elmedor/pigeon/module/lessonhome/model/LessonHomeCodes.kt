/*
 * Holds two lazily built code arrays, read through .value, and every short code also appears in
 * the full list.
 */
package com.elmedor.pigeon.module.lessonhome.model

object LessonHomeCodes {
    val fullCodes = lazy {
        arrayOf(
            1004,
            1005,
            1006,
            212,
            210
        )
    }

    val shortCodes = lazy {
        arrayOf(
            1005,
            212
        )
    }
}
