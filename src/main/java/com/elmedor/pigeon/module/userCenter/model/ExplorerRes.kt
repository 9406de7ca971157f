/*
 * Maps an explorer level to its display resources: title text, title colour, coloured, gray and
 * show-off icons, a three-stop background gradient and lottie image replacements. Each function
 * switches on the enum constant. UNKNOWN gets a null or empty result wherever the return type
 * allows it. levelText takes its numeral from a string array that is loaded once, on first use.
 */
package com.elmedor.pigeon.module.userCenter.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.elmedor.android.common.extension.decodeAssetBitmap
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R

enum class ExplorerRes(val level: Int) {
  UNKNOWN(0),
  LEVEL_1(1),
  LEVEL_2(2),
  LEVEL_3(3),
  LEVEL_4(4),
  LEVEL_5(5),
  LEVEL_6(6);

  /**
   * The index is level minus one, so LEVEL_3 reads element 2 and formats it into the title string.
   * UNKNOWN returns null before the array is ever touched.
   */
  fun levelText(): String? = if (level in 1..6)
      ResourceUtils.getString(R.string.tutor_explorer_title_format, romans[level - 1])
  else null

  /**
   * Unlike the icon functions, this gives UNKNOWN a colour too, so the result always exists.
   */
  fun titleColor(): Int = when (this) {
    LEVEL_1 -> Color.parseColor("#FFCF8F")
    LEVEL_2 -> Color.parseColor("#7CB1FF")
    LEVEL_3 -> Color.parseColor("#B281FF")
    LEVEL_4 -> Color.parseColor("#FF758D")
    LEVEL_5 -> Color.parseColor("#F05CFF")
    LEVEL_6 -> Color.parseColor("#FDD250")
    UNKNOWN -> Color.parseColor("#EBEBEB")
  }

  fun icon(): Drawable? = when (this) {
    LEVEL_1 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_icon_level_1)
    LEVEL_2 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_icon_level_2)
    LEVEL_3 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_icon_level_3)
    LEVEL_4 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_icon_level_4)
    LEVEL_5 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_icon_level_5)
    LEVEL_6 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_icon_level_6)
    UNKNOWN -> null
  }

  fun showOffIcon(): Drawable? = when (this) {
    LEVEL_1 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_show_off_1)
    LEVEL_2 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_show_off_2)
    LEVEL_3 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_show_off_3)
    LEVEL_4 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_show_off_4)
    LEVEL_5 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_show_off_5)
    LEVEL_6 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_show_off_6)
    UNKNOWN -> null
  }

  fun grayIcon(): Drawable? = when (this) {
    LEVEL_1 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_gray_icon_level_1)
    LEVEL_2 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_gray_icon_level_2)
    LEVEL_3 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_gray_icon_level_3)
    LEVEL_4 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_gray_icon_level_4)
    LEVEL_5 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_gray_icon_level_5)
    LEVEL_6 -> ResourceUtils.getDrawable(R.drawable.tutor_explorer_gray_icon_level_6)
    UNKNOWN -> null
  }

  /**
   * Only the middle stop depends on the level, and the two outer stops are the same for every
   * level. UNKNOWN reuses LEVEL_1's middle colour.
   */
  fun bgGradientDrawable(): Drawable {
    val colors = intArrayOf(
        Color.parseColor("#F2292A38"),
        when (this) {
          LEVEL_1 -> Color.parseColor("#372E21")
          LEVEL_2 -> Color.parseColor("#1A324B")
          LEVEL_3 -> Color.parseColor("#2F2137")
          LEVEL_4 -> Color.parseColor("#382126")
          LEVEL_5 -> Color.parseColor("#382136")
          LEVEL_6 -> Color.parseColor("#38212D")
          UNKNOWN -> Color.parseColor("#372E21")
        },
        Color.parseColor("#F2292A37")
    )

    // Each call builds a new GradientDrawable, so callers never share one instance.
    return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
  }

  // Image replacements for the level's lottie animation, loaded from assets.
  fun detailImageMap(context: Context): Map<String, Bitmap?> =
      if (this == UNKNOWN) emptyMap() else {
        // For LEVEL_3 this loads lottie/explorer/images/level_3.png under the single key image_0.
        // The map's value type allows a null bitmap.
        mapOf("image_0" to context.decodeAssetBitmap(
            "lottie/explorer/images/level_$level.png"
        ))
      }

  companion object

  /**
   * Filled on first access from the resource array. That array must hold at least six entries, or
   * levelText fails for LEVEL_6.
   */
  private val romans by lazy {
    ResourceUtils.getStringArray(R.array.tutor_explorer_badge_roman_numbers)
  }
}
