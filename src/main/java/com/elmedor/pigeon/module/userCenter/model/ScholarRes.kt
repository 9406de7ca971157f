package com.elmedor.pigeon.module.userCenter.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.elmedor.android.common.extension.decodeAssetBitmap
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R

/** The scholar badge's art by scholar years, as [ExplorerRes] is the explorer badge's by level. */
enum class ScholarRes(val level: Int) {
  UNKNOWN(0),
  LEVEL_1(1),
  LEVEL_2(2),
  LEVEL_3(3),
  LEVEL_4(4),
  LEVEL_5(5),
  LEVEL_6(6);

  /** A scholar year has the colour of the explorer level of the same number. */
  fun descColor(): Int = ExplorerRes.valueOf(name).titleColor()

  fun showOffIcon(): Drawable? = if (this == UNKNOWN) null else ResourceUtils.getDrawable(R.drawable.tutor_scholar_show_off)

  fun shareTopIcon(): Drawable? = ResourceUtils.getDrawable(R.drawable.tutor_scholar_share_top)

  fun bgGradientDrawable(): Drawable = GradientDrawable(
      GradientDrawable.Orientation.TOP_BOTTOM,
      intArrayOf(Color.parseColor("#F2292A38"), descColor() and 0x00FFFFFF or 0x60000000, Color.parseColor("#F2292A37"))
  )

  // The year's image of the scholar animation, from the assets, under the key "image_0".
  fun detailImageMap(context: Context): Map<String, Bitmap?> =
      if (this == UNKNOWN) emptyMap() else mapOf("image_0" to context.decodeAssetBitmap("lottie/scholar/images/level_$level.png"))

  companion object {
    /** Six years and more share the top art; a year no art has is [UNKNOWN]. */
    fun forYear(year: Int): ScholarRes = if (year >= LEVEL_6.level) LEVEL_6 else values().firstOrNull { it.level == year } ?: UNKNOWN
  }
}
