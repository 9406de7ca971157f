/*
 * A singleton predicate that is true for non-null inputs; a non-null value that is not a
 * TypeMirror makes the cast throw.
 */
package com.google.auto.value.processor;

import j$.util.function.Predicate;

import javax.lang.model.type.TypeMirror;

public final class n2 implements Predicate {
    public static final n2 a = new n2();

    @Override
    public final boolean test(Object input) {
        return (TypeMirror) input != null;
    }
}
