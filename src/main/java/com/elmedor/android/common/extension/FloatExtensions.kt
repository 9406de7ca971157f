@file:JvmName("FloatExtensions")

package com.elmedor.android.common.extension

import kotlin.math.abs

/** Equal within [epsilon], for values computed by floating-point arithmetic. */
fun Float.isApproxEqual(other: Float, epsilon: Float = 1e-6f): Boolean = abs(this - other) <= epsilon

/** Java callers' form of Double.approxEquals with its default epsilon (mask bit 1: epsilon defaults to 1e-6). */
@JvmName("approxEquals\$default")
fun approxEqualsDefault(value: Double, other: Double, epsilon: Float, mask: Int): Boolean =
    abs(value - other) <= (if (mask and 2 != 0) 1e-6f else epsilon)

/** Equal within [epsilon], for values computed by floating-point arithmetic. */
fun Double.roughTestEq(other: Double, epsilon: Double = 1e-6): Boolean = abs(this - other) <= epsilon
