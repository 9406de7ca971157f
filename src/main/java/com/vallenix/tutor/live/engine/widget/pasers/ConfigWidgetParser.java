/*
 * Supplies the keys that let WidgetParserBase match widget configs to registered data classes. A
 * config payload is keyed by its org id and widget id, in that order. A data class's WidgetKeys
 * annotation must list exactly two values to be registered here.
 */
package com.vallenix.tutor.live.engine.widget.pasers;

import com.vallenix.tutor.live.engine.widget.WidgetConfig;
import com.vallenix.tutor.live.engine.widget.WidgetKeys;
import com.vallenix.tutor.live.engine.widget.WidgetPayload;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ConfigWidgetParser extends WidgetParserBase {
    @Override
    public IntArrayWrapper toKey(WidgetPayload source) {
        WidgetConfig widgetConfig = (WidgetConfig) source;
        return new IntArrayWrapper(widgetConfig.getWidgetKey().getOrgId(),
                widgetConfig.getWidgetKey().getWidgetId());
    }

    @Override
    @NotNull
    public IntArrayWrapper keyFromTag(@NotNull WidgetKeys tag) {
        // A data class annotated with any other count makes register throw, in release builds as
        // well as debug.
        if (tag.keys().length != 2) {
            throw new RuntimeException("config data WidgetDataTag keys must has two item");
        }
        int[] keys = tag.keys();
        return new IntArrayWrapper(Arrays.copyOf(keys, keys.length));
    }
}
