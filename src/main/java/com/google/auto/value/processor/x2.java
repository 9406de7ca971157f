/*
 * A Function with two mappings by mode. Mode 0 passes an ExecutableElement to
 * PropertyBuilderClassifier.f, and any other mode passes a Map.Entry to AutoAnnotationProcessor.b.
 * The static instances b and c are preset for modes 0 and 1.
 */
package com.google.auto.value.processor;

import j$.util.function.Function;

import java.util.Map;

import javax.lang.model.element.ExecutableElement;

public final class x2 implements Function {
    public static final x2 b = new x2(0);
    public static final x2 c = new x2(1);
    // Selects which of the two functions this instance applies.
    public final int a;

    public x2(int mode) {
        a = mode;
    }

    private final Object a(Object input) {
        return PropertyBuilderClassifier.f((ExecutableElement) input);
    }

    @Override
    public Function andThen_2(Function function) {
        // Composition does not depend on mode; both branches return the interface default.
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
                // Every nonzero mode lands here, so the input must be a Map.Entry or the cast
                // throws.
                return AutoAnnotationProcessor.b((Map.Entry) input);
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
