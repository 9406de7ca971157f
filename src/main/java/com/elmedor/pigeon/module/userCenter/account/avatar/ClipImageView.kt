package com.elmedor.pigeon.module.userCenter.account.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The clipper's image: shows the picked picture and cuts the centred square out of it as the
 * avatar. While [locked] (an upload is running) it takes no touches.
 */
class ClipImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var locked = false

    override fun dispatchTouchEvent(event: android.view.MotionEvent?): Boolean =
        !locked && super.dispatchTouchEvent(event)

    /** The centred square of the shown picture; an empty 1x1 bitmap when none is shown. */
    fun cropBitmap(): Bitmap {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val side = minOf(bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
    }
}
