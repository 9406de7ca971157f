/*
 * Lists the ballot kinds, each with its wire value and number of options.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.ballot

enum class BallotType(val value: Int, val optionCount: Int) {
    UNKNOWN(0, 0),
    SINGLE_ABCD(1, 4),
    MULTI_ABCD(2, 4),
    SINGLE_ABC(3, 3),
    SINGLE_AB(4, 2);

    fun isSingleSelect(): Boolean = this == SINGLE_ABCD || this == SINGLE_ABC || this == SINGLE_AB

    companion object {
        @JvmStatic
        fun findByInt(type: Int): BallotType {
            // This is a linear scan, and any value not listed, such as 7, maps to UNKNOWN rather
            // than throwing.
            for (item in BallotType.values()) {
                if (item.value == type) {
                    return item
                }
            }
            return UNKNOWN
        }
    }
}
