/*
 * Contract for decoding a widget payload into its typed widget data, with null allowed when no
 * data can be produced.
 */
package com.vallenix.tutor.live.engine.widget.pasers;

import com.vallenix.tutor.live.engine.widget.WidgetData;
import com.vallenix.tutor.live.engine.widget.WidgetPayload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract interface WidgetParser<Source extends WidgetPayload<Data>, Data extends WidgetData> {
    @Nullable
    public abstract Data parse(@NotNull Source source);

}
