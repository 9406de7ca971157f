/*
 * Keys widget events for WidgetParserBase by three values: org id, widget id and event type.
 * Registered event data classes must carry exactly three WidgetKeys values to match. Two events
 * for the same widget with different event types therefore resolve to different data classes.
 */
package com.vallenix.tutor.live.engine.widget.pasers;

import com.vallenix.tutor.live.engine.widget.WidgetEvent;
import com.vallenix.tutor.live.engine.widget.WidgetKeys;
import com.vallenix.tutor.live.engine.widget.WidgetPayload;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class WidgetEventParser extends WidgetParserBase {
    @Override
    public IntArrayWrapper toKey(WidgetPayload source) {
        WidgetEvent widgetEvent = (WidgetEvent) source;
        return new IntArrayWrapper(widgetEvent.getWidgetKey().getOrgId(),
                widgetEvent.getWidgetKey().getWidgetId(),
                widgetEvent.getWidgetEventType());
    }

    @Override
    @NotNull
    public IntArrayWrapper keyFromTag(@NotNull WidgetKeys tag) {
        // Registering a class with two or four keys fails here instead of producing a key that
        // could never match.
        if (tag.keys().length != 3) {
            throw new RuntimeException("event data WidgetDataTag keys must has three item");
        }
        int[] keys = tag.keys();
        return new IntArrayWrapper(Arrays.copyOf(keys, keys.length));
    }
}
