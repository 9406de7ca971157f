/*
 * Wraps BufferedReader.lines() in the desugared j$ Stream type, so the lines can be processed with
 * j$ stream operations.
 */
package com.google.auto.value.processor;

import j$.util.stream.Stream;
import j$.util.stream.Stream$VivifiedWrapper;

import java.io.BufferedReader;

public final class g3 {
    public static Stream a(BufferedReader reader) {
        return Stream$VivifiedWrapper.convert(reader.lines());
    }
}
