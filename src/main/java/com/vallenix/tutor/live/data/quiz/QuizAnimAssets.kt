package com.vallenix.tutor.live.data.quiz

import android.content.Context
import android.graphics.Bitmap
import com.vallenix.tutor.live.util.BitmapLoader

/**
 * What the quiz result animations replace in their templates: the "+ coinCount" and combo labels,
 * and the coin images when coins were granted.
 */
object QuizAnimAssets {
    @JvmStatic
    fun correctTextMap(coinCount: Int, comboCount: Int): Map<String, String> =
        mapOf("+ coinCount" to "+ $coinCount", "comboCount" to "x$comboCount")

    @JvmStatic
    fun correctImageMap(context: Context, coinCount: Int): Map<String, Bitmap> =
        if (coinCount > 0) BitmapLoader.load(context, "image_0") else emptyMap()

    @JvmStatic
    fun incorrectTextMap(coinCount: Int): Map<String, String> = mapOf("+ coinCount" to "+ $coinCount")

    @JvmStatic
    fun incorrectImageMap(context: Context, coinCount: Int): Map<String, Bitmap> =
        if (coinCount > 0) BitmapLoader.load(context, "image_0") else emptyMap()
}
