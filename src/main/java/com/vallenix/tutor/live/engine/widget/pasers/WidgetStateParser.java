/*
 * Keys widget states for WidgetParserBase by org id and widget id, in that order. It accepts only
 * data classes whose WidgetKeys annotation holds exactly two values. The two-value key means one
 * data class per widget, whatever the state's contents.
 */
package com.vallenix.tutor.live.engine.widget.pasers;

import com.vallenix.tutor.live.engine.widget.WidgetKeys;
import com.vallenix.tutor.live.engine.widget.WidgetPayload;
import com.vallenix.tutor.live.engine.widget.WidgetState;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class WidgetStateParser extends WidgetParserBase {
    @Override
    public IntArrayWrapper toKey(WidgetPayload source) {
        WidgetState widgetState = (WidgetState) source;
        return new IntArrayWrapper(widgetState.getWidgetKey().getOrgId(),
                widgetState.getWidgetKey().getWidgetId());
    }

    @Override
    @NotNull
    public IntArrayWrapper keyFromTag(@NotNull WidgetKeys tag) {
        // A wrong key count stops registration with an exception instead of leaving an unreachable
        // entry.
        if (tag.keys().length != 2) {
            throw new RuntimeException("state data WidgetDataTag keys must has two item");
        }
        int[] keys = tag.keys();
        return new IntArrayWrapper(Arrays.copyOf(keys, keys.length));
    }
}
