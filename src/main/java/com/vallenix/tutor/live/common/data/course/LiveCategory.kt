/*
 * Maps integer codes to live course categories that each carry a client protocol version; from and
 * fromCode return UNKNOWN for any unlisted code.
 */
package com.vallenix.tutor.live.common.data.course

/**
 * 直播课程分类
 */
enum class LiveCategory(val code: Int, val clientProtocolVersion: Int) {
    /** 未知 */
    UNKNOWN(0, 1),
    /** 初高中大班 */
    ZHONG_LARGE(7, 1);

    companion object {
        @JvmStatic
        fun from(code: Int): LiveCategory = code.fromCode()

        @JvmStatic
        fun Int.fromCode(): LiveCategory = values().find { it.code == this } ?: LiveCategory.UNKNOWN
    }
}
