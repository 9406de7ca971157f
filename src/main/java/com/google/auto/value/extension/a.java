/*
 * Three static helpers that each take a Context: the first returns an empty Optional, and the
 * other two throw UnsupportedOperationException.
 */
package com.google.auto.value.extension;

import j$.util.Optional;

import java.util.Map;

// Default implementations for AutoValueExtension.Context methods.
public final class a {
    public static Optional a(AutoValueExtension.Context context) {
        return Optional.empty();
    }

    /**
     * This never returns; any caller reaching it gets the exception.
     */
    public static String b(AutoValueExtension.Context context) {
        throw new UnsupportedOperationException();
    }

    public static Map c(AutoValueExtension.Context context) {
        throw new UnsupportedOperationException();
    }
}
