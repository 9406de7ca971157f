/*
 * Single stateless widget event instance whose WidgetKeys annotation carries keys 5, 20, 3; the
 * private constructor keeps INSTANCE the only one.
 */
package com.vallenix.tutor.live.module.backdoor.mic;

import com.vallenix.tutor.live.engine.widget.WidgetEventData;
import com.vallenix.tutor.live.engine.widget.WidgetKeys;

import org.jetbrains.annotations.NotNull;

@WidgetKeys(keys = {5, 20, 3})
public final class CloseGroupMicEvent extends WidgetEventData {
    @NotNull
    public static final CloseGroupMicEvent INSTANCE = new CloseGroupMicEvent();

    private CloseGroupMicEvent() {
    }
}
