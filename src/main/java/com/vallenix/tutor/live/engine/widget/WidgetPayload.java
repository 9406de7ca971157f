package com.vallenix.tutor.live.engine.widget;

import org.jetbrains.annotations.Nullable;

/**
 * Raw payload bytes; null until an envelope carrying a payload has been applied.
 */
public interface WidgetPayload<Data extends WidgetData> {

    @Nullable
    byte[] getPayload();
}
