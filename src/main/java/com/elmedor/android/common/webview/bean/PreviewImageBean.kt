/*
 * Holds image preview settings: an active value that defaults to 0, download and share flags, and
 * an array of image urls.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

data class PreviewImageBean(
        val active: Int = 0,
        val needDownload: Boolean = false,
        val needShare: Boolean = false,
        val urls: Array<String> = arrayOf()
) : BaseBean() {

    /**
     * Compares urls by content rather than by array reference, which the generated data-class
     * equality would do.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PreviewImageBean

        if (active != other.active) return false
        if (needDownload != other.needDownload) return false
        if (needShare != other.needShare) return false
        if (!urls.contentEquals(other.urls)) return false

        return true
    }

    /**
     * Mirrors equals with the 31-multiplier scheme. With all defaults: 0, then 31*0+1237=1237,
     * then 31*1237+1237=39584, then 31*39584+1=1227105, because false hashes to 1237 and an empty
     * array to 1.
     */
    override fun hashCode(): Int {
        var result = active
        result = 31 * result + needDownload.hashCode()
        result = 31 * result + needShare.hashCode()
        result = 31 * result + urls.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "PreviewImageBean(active=$active, needDownload=$needDownload, needShare=$needShare, urls=${urls.contentToString()})"
    }
}
