/*
 * A Function with two mappings selected by mode. Mode 0 returns a VariableElement's type mirror
 * through asType, and any other mode wraps a List in an unmodifiable view. The static instances b
 * and c are preset for modes 0 and 1.
 */
package com.google.auto.value.processor;

import j$.util.function.Function;

import java.util.Collections;
import java.util.List;

import javax.lang.model.element.VariableElement;

public final class i2 implements Function {
    public static final i2 b = new i2(0);
    public static final i2 c = new i2(1);
    // Selects which of the two functions this instance applies.
    public final int a;

    public i2(int mode) {
        a = mode;
    }

    private final Object a(Object input) {
        return ((VariableElement) input).asType();
    }

    @Override
    public Function andThen_2(Function function) {
        // Both branches use the interface default, so composing behaves the same for every mode.
        switch (a) {
            case 0:
                return Function.super.andThen_2(function);
            default:
                return Function.super.andThen_2(function);
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (a) {
            case 0:
                return a(input);
            default:
                // The result is a read-only view, not a copy. Later changes to the input list show
                // through it, and writes made through the view throw
                // UnsupportedOperationException.
                return Collections.unmodifiableList((List) input);
        }
    }

    @Override
    public Function compose(Function function) {
        switch (a) {
            case 0:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
