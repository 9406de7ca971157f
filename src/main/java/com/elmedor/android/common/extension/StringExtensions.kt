@file:JvmName("StringExtensions")

package com.elmedor.android.common.extension

/** A user's or a teacher's name as a feed shows it: without the blanks around it. */
fun String.toDisplayText(): String = trim()
