/*
 * Holds one photo's state, URI, mutable face rectangle and extra text; no-arg form is empty NONE.
 */
package com.elmedor.pigeon.module.ai.career.upload.models

import android.graphics.RectF

data class PhotoItem(
    val state: PhotoState,
    val imageUri: String?,
    var faceRect: RectF?,
    val extraInfo: String?, // 存放多余的信息
){
    constructor() : this(PhotoState.NONE, null, null, null)

}
