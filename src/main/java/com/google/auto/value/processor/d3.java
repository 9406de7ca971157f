/*
 * A singleton predicate that is true for non-null inputs; a non-null input that is not an
 * ExecutableElement makes the cast throw.
 */
package com.google.auto.value.processor;

import j$.util.function.Predicate;

import javax.lang.model.element.ExecutableElement;

public final class d3 implements Predicate {
    public static final d3 a = new d3();

    @Override
    public final boolean test(Object input) {
        return (ExecutableElement) input != null;
    }
}
