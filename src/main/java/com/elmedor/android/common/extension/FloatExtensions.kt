@file:JvmName("FloatExtensions")

package com.elmedor.android.common.extension

import kotlin.math.abs

/** Equal within [epsilon], for values computed by floating-point arithmetic. */
fun Float.isApproxEqual(other: Float, epsilon: Float = 1e-6f): Boolean = abs(this - other) <= epsilon
