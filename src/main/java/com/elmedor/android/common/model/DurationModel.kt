package com.elmedor.android.common.model

/** A span of time in milliseconds, read as whole hours, minutes or seconds (rounded down). */
class DurationModel(private val durationMillis: Long) {

    constructor(startMillis: Long, endMillis: Long) : this(endMillis - startMillis)

    fun getDuration(): Long = durationMillis

    fun totalHours(): Long = durationMillis / 3_600_000L

    fun totalMinutes(): Long = durationMillis / 60_000L

    fun totalSeconds(): Long = durationMillis / 1000L

    fun hours(): Long = totalHours()

    fun getHours(): Long = totalHours()

    fun minutes(): Long = totalMinutes()

    fun toMinutes(): Long = totalMinutes()

    /** Whole minutes of the span. */
    val timeRemaining: Long
        get() = totalMinutes()
}
