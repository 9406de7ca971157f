/*
 * Supplies the images and text label for an honor badge Lottie animation: imageMap fills slots
 * image_0 to image_3 with level-based star images, the type's icon and a shared background, and
 * levelLabel gives the matching level text.
 */
package com.vallenix.tutor.live.module.quiz.data

import android.content.Context
import android.graphics.Bitmap

import androidx.transition.CanvasUtils

/**
 * 荣誉动画资源及配置
 */
enum class HonorAnimRes(val honerType: String) {
    UNKNOWN(""),
    MASTER("master"),
    CHALLENGER("challenger"),
    GODLIKE("godlike"),
    EPIC("epic"),
    LEGENDARY("legendary");

    /**
     * UNKNOWN gets an empty path, which imageMap still passes on for image_2.
     */
    private fun lottieIconImagePath(): String {
        return when (this) {
            MASTER -> "lottie/quiz/badge/honor/icon/master.png"
            CHALLENGER -> "lottie/quiz/badge/honor/icon/challenger.png"
            GODLIKE -> "lottie/quiz/badge/honor/icon/godlike.png"
            EPIC -> "lottie/quiz/badge/honor/icon/epic.png"
            LEGENDARY -> "lottie/quiz/badge/honor/icon/legendary.png"
            else -> ""
        }
    }

    internal fun imageMap(
        context: Context, level: Int
    ): Map<String, Bitmap> {

        return LinkedHashMap<String, Bitmap>().apply {
            // Levels above 3 share one star image and use CanvasUtils.R() for image_1, while lower
            // levels pick files by number: level 2 gives star/2.png and star/gray_2.png.
            if (level > 3) {
                put("image_0", CanvasUtils.M(context, "lottie/quiz/badge/honor/star/3_more.png"))
                put("image_1", CanvasUtils.R())
            } else {
                put("image_0", CanvasUtils.M(context, "lottie/quiz/badge/honor/star/$level.png"))
                put("image_1", CanvasUtils.M(context, "lottie/quiz/badge/honor/star/gray_$level.png"))
            }
            put("image_2", CanvasUtils.M(context, lottieIconImagePath()))
            put("image_3", CanvasUtils.M(context, LOTTIE_BG_IMAGE_PATH))
        }
    }

    companion object {

        private const val LOTTIE_BG_IMAGE_PATH = "lottie/coin_reward/new_bg.png"

        fun levelLabel(level: Int) : Map<String, String> {
            val labelKey = "x level"
            // Level 5 gives "x5"; level 3 or below gives an empty label.
            val labelValue = if (level > 3) "x$level" else ""
            return mapOf(labelKey to labelValue)
        }
    }

}
