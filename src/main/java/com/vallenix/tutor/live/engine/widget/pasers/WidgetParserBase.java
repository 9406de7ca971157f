/*
 * Gives the shared, registry-driven decoding for widget payloads. Subclasses decide how a payload
 * and how a WidgetKeys annotation each turn into a key. register stores each annotated data class
 * under its annotation key. parse rebuilds the key from the payload, finds the class, and decodes
 * the payload's UTF-8 JSON bytes into an instance.
 */
package com.vallenix.tutor.live.engine.widget.pasers;

import com.vallenix.tutor.live.engine.widget.WidgetData;
import com.vallenix.tutor.live.engine.widget.WidgetKeys;
import com.vallenix.tutor.live.engine.widget.WidgetPayload;
import com.elmedor.android.common.configuration.Config;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.common.log.Logger2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class WidgetParserBase<Source extends WidgetPayload<Data>,Data extends WidgetData> implements WidgetParser<Source, Data> {
    // Registered data classes, keyed by the keys of their WidgetKeys annotation
    @NotNull
    public final Map<IntArrayWrapper, Class<? extends Data>> parserClasses = new LinkedHashMap<>();

    @NotNull
    public abstract IntArrayWrapper keyFromTag(@NotNull WidgetKeys widgetKeys);

    @Nullable
    public abstract IntArrayWrapper toKey(@NotNull Source source);

    @Override
    @Nullable
    public Data parse(@NotNull Source source) {
        // Each lookup step returns null on a miss, so callers cannot tell a missing key, an
        // unregistered class and an absent payload apart.
        IntArrayWrapper intArrayWrapper = toKey(source);
        if (intArrayWrapper == null) {
            return null;
        }
        Class cls = (Class) this.parserClasses.get(intArrayWrapper);
        if (cls == null) {
            return null;
        }
        byte[] payload = source.getPayload();
        if (payload == null) {
            return null;
        }
        // The bytes are read as UTF-8 and the whole JSON text is logged before decoding, so large
        // payloads produce large log lines.
        String json = new String(payload, Charsets.UTF_8);
        Logger2.INSTANCE.log("WidgetParse class=" + cls.getSimpleName() + ", data=" + json);
        return (Data) JsonHelper.fromJson(json, cls);
    }

    /**
     * A second class whose annotation yields an equal key replaces the first, since the map keeps
     * one class per key.
     */
    public void register(@NotNull Class<? extends Data> cls) {
        WidgetKeys widgetKeys = (WidgetKeys) cls.getAnnotation(WidgetKeys.class);
        if (widgetKeys != null) {
            this.parserClasses.put(keyFromTag(widgetKeys), cls);
        } else if (Config.isDebug()) {
            throw new RuntimeException("[" + cls + "] register error, must be annotated WidgetDataTag");
        }
    }
}
