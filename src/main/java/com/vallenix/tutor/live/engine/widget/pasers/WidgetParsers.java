package com.vallenix.tutor.live.engine.widget.pasers;

import com.vallenix.tutor.live.engine.widget.WidgetData;
import com.vallenix.tutor.live.engine.widget.WidgetPayload;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WidgetParsers {
    @NotNull
    public static final WidgetParsers INSTANCE = null;
    @NotNull
    public static final Map<Class<? extends WidgetPayload<?>>,WidgetParser<? extends WidgetPayload<?>,?>> parsers = new LinkedHashMap<>();

    @JvmStatic
    @Nullable
    public static final <Data extends WidgetData> Data parse(@NotNull WidgetPayload<Data> widgetEvent) {
        // The lookup uses the payload's exact runtime class. A subclass of a registered payload
        // type finds no parser, and the result is null.
        Object parser = parsers.get(widgetEvent.getClass());
        WidgetParser widgetParser = parser instanceof WidgetParser ? (WidgetParser) parser : null;
        return widgetParser != null ? (Data) widgetParser.parse(widgetEvent) : null;
    }
}
