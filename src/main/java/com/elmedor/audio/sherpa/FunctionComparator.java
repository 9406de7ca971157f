package com.elmedor.audio.sherpa;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a two-argument function to Comparator. The function must return a Number, which is
 * narrowed with intValue.
 */
public final class FunctionComparator implements Comparator {
    public final Function2 comparison;

    public FunctionComparator(Function2 function2) {
        this.comparison = function2;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.comparison.invoke(obj, obj2)).intValue();
    }
}
