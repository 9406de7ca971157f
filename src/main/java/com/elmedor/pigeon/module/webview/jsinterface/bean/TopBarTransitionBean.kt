package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.google.gson.annotations.SerializedName
import com.elmedor.android.common.webview.base.BaseBean

/**
 * JSON keys bannerHeight and pageHeight fill the aspect-ratio fields. Every field has a default,
 * so a no-argument constructor exists.
 */
data class TopBarTransitionBean (
    /**
     * Aspect ratio of banner image.
     */
    @SerializedName("bannerHeight")
    val bannerAspectRatio: Float = 0F,

    /**
     * Aspect ratio of whole page height.
     */
    @SerializedName("pageHeight")
    val pageAspectRatio: Float = 0F,

    val navColor: String? = null,
): BaseBean()
