/*
 * A singleton shaded function that returns BuilderMethodClassifierForAutoValue.g of its input; any
 * non-ExecutableElement input throws ClassCastException.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.base.h;

import javax.lang.model.element.ExecutableElement;

public final class n1 implements h {
    public static final n1 a = new n1();

    @Override
    public final Object apply(Object input) {
        return BuilderMethodClassifierForAutoValue.g((ExecutableElement) input);
    }
}
