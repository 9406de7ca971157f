/*
 * Supplies segment indexes through a Kotlin suspending call and receives notice when the current
 * index changes.
 */
package com.vallenix.tutor.live.helper;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SegmentSource {
    @Nullable
    public Object getIndexes(@NotNull Continuation<? super List<Integer>> continuation);

    void onIndexChanged(int index);
}
