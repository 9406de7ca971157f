/*
 * One Function class that holds two mappings, chosen by the mode field. Mode 0 passes an
 * AnnotationMirror to AutoAnnotationProcessor.f, and any other mode passes a Map to g1.d. The
 * static instances b and c are preset for modes 0 and 1.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.g1;

import j$.util.function.Function;

import java.util.Map;

import javax.lang.model.element.AnnotationMirror;

public final class d implements Function {
    public static final d b = new d(0);
    public static final d c = new d(1);
    // Selects which of the two functions this instance applies.
    public final int a;

    public d(int mode) {
        a = mode;
    }

    private final Object a(Object input) {
        return AutoAnnotationProcessor.f((AnnotationMirror) input);
    }

    @Override
    public Function andThen_2(Function function) {
        // Both branches fall back to the interface default, so andThen_2 gives the same result in
        // every mode.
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
                // Every mode other than 0, not only 1, reaches this branch, so the input must be a
                // Map or the cast throws.
                return g1.d((Map) input);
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
