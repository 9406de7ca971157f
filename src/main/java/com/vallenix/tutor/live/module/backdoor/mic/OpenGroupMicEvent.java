/*
 * Single stateless widget event instance with keys 5, 20, 1; it differs from CloseGroupMicEvent
 * only in the last key.
 */
package com.vallenix.tutor.live.module.backdoor.mic;

import com.vallenix.tutor.live.engine.widget.WidgetEventData;
import com.vallenix.tutor.live.engine.widget.WidgetKeys;

import org.jetbrains.annotations.NotNull;

@WidgetKeys(keys = {5, 20, 1})
public final class OpenGroupMicEvent extends WidgetEventData {
    @NotNull
    public static final OpenGroupMicEvent INSTANCE = new OpenGroupMicEvent();

    private OpenGroupMicEvent() {
    }
}
