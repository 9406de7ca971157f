/*
 * A Function with two mappings chosen by mode. Mode 0 renders an ExecutableElement through
 * AutoBuilderProcessor.executableString, and any other mode turns an Optional into a Stream. A
 * flatMap step can use the Stream form to drop empty results.
 */
package com.google.auto.value.processor;

import j$.util.Optional;
import j$.util.function.Function;
import j$.util.stream.Stream;

import javax.lang.model.element.ExecutableElement;

public final class o implements Function {
    public static final o b = new o(0);
    public static final o c = new o(1);
    // Selects which of the two functions this instance applies.
    public final int a;

    public o(int mode) {
        a = mode;
    }

    @Override
    public final Object apply(Object input) {
        switch (a) {
            case 0:
                return a(input);
            default:
                {
                    // Turns an Optional into a stream of zero or one element.
                    Optional optional = (Optional) input;
                    // Example: Optional.of(x) yields a stream holding only x, and Optional.empty()
                    // yields an empty stream. get is reached only after isPresent succeeds, so it
                    // cannot throw here.
                    return optional.isPresent() ? Stream.of(optional.get()) : Stream.empty();
                }
        }
    }

    private final Object a(Object input) {
        return AutoBuilderProcessor.executableString((ExecutableElement) input);
    }

    @Override
    public Function andThen_2(Function function) {
        // andThen_2 and compose ignore the mode and both defer to the interface defaults.
        switch (a) {
            case 0:
                return Function.super.andThen_2(function);
            default:
                return Function.super.andThen_2(function);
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
