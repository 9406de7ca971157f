/*
 * Small integer helpers: a scaled linear calculation and an iterator over an inclusive range.
 */
package com.vallenix.tutor.live.engine.feature.proto;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class IntUtilsKt {
    /**
     * Plain int arithmetic that wraps on overflow; for example 2, 3, 4 and 5 give (2*3+4)*5 = 50.
     */
    public static int calcScaled(int t, int offsetTop, int offsetTop2, int precisePercent) {
        return (t * offsetTop + offsetTop2) * precisePercent;
    }

    public static IntIterator intRangeIterator(int start, int end) {
        return new IntRange(start, end).iterator();
    }
}
