/*
 * Describes a stroke drawn on a page: its page number, type, id, color, related stroke ids and
 * optional vector. A stroke can turn itself into a sequence of width-carrying points. The nested
 * PenType pairs each integer pen code with an ARGB color.
 */
package com.vallenix.tutor.live.data.stroke

interface IStroke {
    // 页码
    val strokePageId: Int

    val strokeType: StrokeType

    val strokeId: Long

    // 颜色参考PenType
    val color: Int

    val relatedStrokeIds: List<Long>

    // 笔迹所属的单笔向量
    val vector: Vector?

    // 转换为单笔点序列
    fun toPenPointIterable(): Iterable<WidthPoint>

    enum class PenType(private val value: Int, val color: Int) {
        PEN_NONE(0, 0xFF00FF00.toInt()), //(不设置)
        PEN_ERASE(1, 0x00000000), //(橡皮)
        PEN_RED(2, 0xFFFF0000.toInt()), //(红色)
        PEN_GREEN(3, 0xFF00FF00.toInt()), //(绿色)
        PEN_BLUE(4, 0xFF0000FF.toInt()); //(蓝色)

        fun toInt(): Int {
            return value
        }

        /**
         * Utils
         */
        companion object {
            @JvmStatic
            fun fromInt(value: Int): PenType {
                for (pen in values()) {
                    if (pen.toInt() == value) {
                        return pen
                    }
                }
                // Any code not listed, such as 9, falls back to PEN_NONE instead of throwing.
                return PEN_NONE
            }
        }
    }
}
