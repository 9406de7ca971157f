/*
 * A predicate that is true only for the exact string "mutable"; null and every other value give
 * false, and the constructor discards its argument.
 */
package com.google.auto.value.processor;

import j$.util.function.Predicate;

public final class z0 implements Predicate {
    public z0(String ignored) {}

    @Override
    public final boolean test(Object input) {
        return "mutable".equals(input);
    }
}
