/*
 * Holds a correct count and nullable image id, convertible into HonorShareDetail.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.android.common.webview.base.BaseBean
import com.elmedor.pigeon.infra.share.model.HonorShareDetail

data class HonorShareBean(
    private val correctCount: Int = 0,
    private val honorImageId: String? = ""
) : BaseBean() {
    /**
     * Arguments are positional, so order must match HonorShareDetail's constructor.
     */
    fun toHonorShareDetail(): HonorShareDetail {
        return HonorShareDetail(correctCount, honorImageId)
    }
}
