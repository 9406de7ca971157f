/*
 * A Predicate with two tests selected by mode. Mode 0 checks a TypeMirror with TypeSimplifier$1.a,
 * and any other mode checks an Element with AutoOneOfProcessor.x. test sends mode 0 to helper b
 * and other modes to helper a, so the helper letters do not follow the mode numbers.
 */
package com.google.auto.value.processor;

import j$.util.function.Predicate;

import javax.lang.model.element.Element;
import javax.lang.model.type.TypeMirror;

public final class p3 implements Predicate {
    public static final p3 b = new p3(0);
    public static final p3 c = new p3(1);
    // Selects which of the two predicates this instance applies.
    public final int a;

    public p3(int mode) {
        a = mode;
    }

    private final boolean a(Object input) {
        return AutoOneOfProcessor.x((Element) input);
    }

    private final boolean b(Object input) {
        return TypeSimplifier$1.a((TypeMirror) input);
    }

    @Override
    public Predicate and(Predicate predicate) {
        // and, negate_3 and or use the interface defaults in both branches. A combined predicate
        // therefore still reaches this instance's test and its mode dispatch.
        switch (a) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public Predicate negate_3() {
        switch (a) {
            case 0:
                return Predicate.super.negate_3();
            default:
                return Predicate.super.negate_3();
        }
    }

    @Override
    public Predicate or(Predicate predicate) {
        switch (a) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object input) {
        // Example: p3.b.test(type) runs b, so an input that is not a TypeMirror throws
        // ClassCastException. p3.c.test(element) runs a and needs an Element.
        switch (a) {
            case 0:
                return b(input);
            default:
                return a(input);
        }
    }
}
