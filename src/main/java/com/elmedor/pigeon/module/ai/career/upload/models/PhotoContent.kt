package com.elmedor.pigeon.module.ai.career.upload.models

import android.graphics.RectF

// dataClass: 当前的 生图照片数据
data class PhotoContent(
    val imageUri: String? = null,

    val faceRect: RectF? = null,

    // 是否显示加载中
    val showLoading: Boolean = false,

    // 是否显示蒙层
    val showCover: Boolean = false,

    // 是否显示默认图标
    val defaultIcon: Boolean? = true,
)
