/*
 * Supplies the replacement bitmaps and an empty level label for the quiz killer badge animation,
 * using the same four image keys as HonorType.
 */
package com.vallenix.tutor.live.module.quiz.data

import android.content.Context
import android.graphics.Bitmap
import com.elmedor.android.common.extension.decodeAssetBitmap
import com.elmedor.android.common.extension.reversedPlusImage

enum class QuizKillerAnimRes {

    UNKNOWN,

    NORMAL;

    companion object {

        private const val LOTTIE_BG_IMAGE_PATH = "lottie/coin_reward/new_bg.png"

        fun defaultLevelLabels(): Map<String, String> {
            return mapOf("x level" to "")
        }
    }


    /**
     * Returns the same set for either constant: image_0 and image_1 both take reversedPlusImage,
     * with a fixed badge and the shared background.
     */
    internal fun imageMap(context: Context): MutableMap<String, Bitmap?> {
        // 按 lottie 动画中的图片 key 填充替换用的图片
        val imageMap = mutableMapOf<String, Bitmap?>()
        imageMap["image_0"] = reversedPlusImage
        imageMap["image_1"] = reversedPlusImage

        imageMap["image_2"] = context.decodeAssetBitmap("lottie/quiz/badge/quiz_killer/normal.png")
        imageMap["image_3"] = context.decodeAssetBitmap(LOTTIE_BG_IMAGE_PATH)

        return imageMap
    }
}
