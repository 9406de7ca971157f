package com.elmedor.pigeon.module.ai.career.upload.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A sample photo of the upload guide (a good or a bad example), shown with rounded corners.
 */
class UploadDemoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.CENTER_CROP
        clipToOutline = true
    }
}
