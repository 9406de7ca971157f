/*
 * Maps each honor level to a badge icon asset and builds the bitmaps and text that fill the
 * placeholders of a Lottie badge animation. imageMap fills four image keys from the star level and
 * the constant's own icon, while starLevelLabels supplies the text for the level label.
 */
package com.vallenix.tutor.live.module.quiz.data

import android.content.Context
import android.graphics.Bitmap
import com.elmedor.android.common.extension.decodeAssetBitmap
import com.elmedor.android.common.extension.reversedPlusImage

enum class HonorType(val honerType: String) {

    UNKNOWN(""),

    MASTER("master"),

    CHALLENGER("challenger"),

    GODLIKE("godlike"),

    EPIC("epic"),

    LEGENDARY("legendary");

    companion object {

        private const val LOTTIE_BG_IMAGE_PATH = "lottie/coin_reward/new_bg.png"


        /**
         * Level 5 yields "x5"; levels 3 and below yield an empty label, matching the switch at the
         * same threshold in imageMap.
         */
        fun starLevelLabels(level: Int): Map<String, String> {
            // 等级大于 3 时显示 "x等级", 否则为空
            return mapOf("x level" to if (level > 3) "x$level" else "")
        }
    }


    private fun lottieIconImagePath() =
        when (this) {
            MASTER -> "lottie/quiz/badge/honor/icon/master.png"
            CHALLENGER -> "lottie/quiz/badge/honor/icon/challenger.png"
            GODLIKE -> "lottie/quiz/badge/honor/icon/godlike.png"
            EPIC -> "lottie/quiz/badge/honor/icon/epic.png"
            LEGENDARY -> "lottie/quiz/badge/honor/icon/legendary.png"
            else -> ""
        }

    internal fun imageMap(context: Context, level: Int): MutableMap<String, Bitmap?> {
        // 按 lottie 动画中的图片 key 填充替换用的图片
        val imageMap = mutableMapOf<String, Bitmap?>()
        // Levels above 3 share one star image plus reversedPlusImage, while level 2, for example,
        // loads star/2.png and star/gray_2.png.
        if (level > 3) {
            imageMap["image_0"] = context.decodeAssetBitmap("lottie/quiz/badge/honor/star/3_more.png")
            imageMap["image_1"] = reversedPlusImage
        } else {
            imageMap["image_0"] = context.decodeAssetBitmap("lottie/quiz/badge/honor/star/$level.png")
            imageMap["image_1"] = context.decodeAssetBitmap("lottie/quiz/badge/honor/star/gray_${level}.png")
        }

        // image_2 and image_3 are set for every level; only image_2 depends on the constant, and
        // UNKNOWN passes an empty path.
        imageMap["image_2"] = context.decodeAssetBitmap(lottieIconImagePath())

        imageMap["image_3"] = context.decodeAssetBitmap(LOTTIE_BG_IMAGE_PATH)


        return imageMap
    }

}
