/*
 * Adapts a two-argument function into a Comparator by passing both objects to it and reading the
 * Number result with intValue.
 */
package com.elmedor.audio.sherpa;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final Function2 comparison;

    public FunctionComparator(Function2 comparison) {
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object first, Object second) {
        // A non-Number result throws ClassCastException.
        return ((Number) this.comparison.invoke(first, second)).intValue();
    }
}
