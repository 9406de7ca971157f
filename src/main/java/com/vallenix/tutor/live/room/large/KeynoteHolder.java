/*
 * Holds one nullable keynote section reference that callers read and replace directly.
 */
package com.vallenix.tutor.live.room.large;

import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteSection;

import org.jetbrains.annotations.Nullable;

public final class KeynoteHolder {
    //课件总集
    @Nullable
    public KeynoteSection keynoteSection;
}
