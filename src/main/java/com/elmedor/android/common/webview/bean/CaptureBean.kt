/*
 * Carries an upload flag, false by default, and a rect float array, empty by default, along with
 * capture error codes 600 through 603.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

/**
 * A data class compares and hashes array properties by reference, so equals and hashCode are
 * overridden below.
 */
internal data class CaptureBean(val upload: Boolean = false, val rect: FloatArray = floatArrayOf()): BaseBean() {

    // 按数组内容比较 rect
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CaptureBean

        if (upload != other.upload) return false
        if (!rect.contentEquals(other.rect)) return false

        return true
    }

    /**
     * Hashes rect by content, so beans that are equal under equals also hash the same; for
     * example, two separate arrays holding [0f, 0f, 10f, 10f] give one hash.
     */
    override fun hashCode(): Int {
        var result = upload.hashCode()
        result = 31 * result + rect.contentHashCode()
        return result
    }

    companion object ErrorCode {

        /**使用其他功能时的供程序内部共用错误*/
        const val ERROR_OTHER = 600

        /**原生根据 H5 传过来的数据获取的要截屏的 Rect 为不合法的*/
        const val ERROR_INVALID_RECT = 601

        /**截取图片失败*/
        const val ERROR_CAPTURE_FAIL = 602

        /**上传截取到的图片失败*/
        const val ERROR_UPLOAD_FAIL = 603
    }
}
