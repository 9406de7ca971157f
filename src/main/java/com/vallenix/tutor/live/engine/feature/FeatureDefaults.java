/*
 * Holds shared default values for features; emptyIntList is one shared, read-only Kotlin empty
 * list of integers used as a default.
 */
package com.vallenix.tutor.live.engine.feature;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 特性默认值
 */
public final class FeatureDefaults {

    @NotNull
    public static final FeatureDefaults INSTANCE = null;

    @NotNull
    public static final List<Integer> emptyIntList = CollectionsKt.emptyList();
}
