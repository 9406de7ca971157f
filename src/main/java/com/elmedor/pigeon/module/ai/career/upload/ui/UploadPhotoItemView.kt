package com.elmedor.pigeon.module.ai.career.upload.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.elmedor.pigeon.module.ai.career.R

/**
 * The photo slot of the upload page: the picked photo, a cover and a loading animation while it
 * uploads, and an icon while it is empty.
 */
class UploadPhotoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding: Binding

    init {
        LayoutInflater.from(context).inflate(R.layout.pigeon_upload_photo_item, this, true)
        binding = Binding(
            findViewById<UploadPhotosContentView>(R.id.imageView),
            findViewById<View>(R.id.coverView),
            findViewById<ImageView>(R.id.iconView),
            findViewById<LottieAnimationView>(R.id.loadingView)
        )
    }

    class Binding(
        val imageView: UploadPhotosContentView,
        val coverView: View,
        val iconView: ImageView,
        val loadingView: LottieAnimationView,
    )
}
