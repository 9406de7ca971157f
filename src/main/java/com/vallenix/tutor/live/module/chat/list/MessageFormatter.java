/*
 * Supplies the display text for a chat message; the adapter calls it through its listener.
 */
package com.vallenix.tutor.live.module.chat.list;

import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage;

import org.jetbrains.annotations.NotNull;

public interface MessageFormatter {
    @NotNull
    public CharSequence format(@NotNull SendMessage message);
}
