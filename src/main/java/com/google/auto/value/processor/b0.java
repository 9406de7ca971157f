/*
 * A stateless singleton that serves both test and the shaded apply with AutoValueProcessor.r, so
 * an input that is not an AutoValueExtension throws ClassCastException.
 */
package com.google.auto.value.processor;

import com.google.auto.value.extension.AutoValueExtension;

public final class b0 implements autovalue.shaded.com.google$.common.base.o {
    public static final b0 a = new b0();

    @Override
    public boolean test(Object input) {
        return apply(input);
    }

    @Override
    public final boolean apply(Object input) {
        return AutoValueProcessor.r((AutoValueExtension) input);
    }
}
