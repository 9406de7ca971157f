package com.vallenix.tutor.live.module.liveBoat.ui

import android.graphics.Color
import android.graphics.Paint

/**
 * Builds the stripe paint: filled, anti-aliased and dithered, starting in the same color that hide
 * applies.
 */
internal val PaintFactory: () -> Paint = {
    Paint().apply {
        color = Color.parseColor("#27FFFFFF")
        flags = flags or Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG; // 抗锯齿
        style = Paint.Style.FILL
    }
}
