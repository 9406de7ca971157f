package com.elmedor.android.common.ui

/** The axis a [FlipAnimation] turns its view around. */
enum class RotationOrientation {
    X,
    Y
}
