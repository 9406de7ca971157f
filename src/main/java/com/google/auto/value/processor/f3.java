/*
 * A Function with two mappings picked by mode. Mode 0 encodes a TypeMirror through
 * TypeEncoder.encode, and any other mode passes a VariableElement to AutoBuilderProcessor.r. apply
 * sends mode 0 to helper b and every other mode to helper a, so the helper letters do not match
 * the mode numbers.
 */
package com.google.auto.value.processor;

import j$.util.function.Function;

import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;

public final class f3 implements Function {
    public static final f3 b = new f3(0);
    public static final f3 c = new f3(1);
    // Selects which of the two functions this instance applies.
    public final int a;

    public f3(int mode) {
        a = mode;
    }

    private final Object a(Object input) {
        return AutoBuilderProcessor.r((VariableElement) input);
    }

    private final Object b(Object input) {
        return TypeEncoder.encode((TypeMirror) input);
    }

    @Override
    public Function andThen_2(Function function) {
        // Composition does not depend on mode; both branches use the interface default.
        switch (a) {
            case 0:
                return Function.super.andThen_2(function);
            default:
                return Function.super.andThen_2(function);
        }
    }

    @Override
    public final Object apply(Object input) {
        // Example: f3.b has mode 0, so a TypeMirror goes through b and comes back as
        // TypeEncoder.encode's result. f3.c has mode 1 and takes the default branch, so it needs a
        // VariableElement.
        switch (a) {
            case 0:
                return b(input);
            default:
                return a(input);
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
