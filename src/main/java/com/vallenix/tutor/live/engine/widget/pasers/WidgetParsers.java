/*
 * Routes any widget payload to the parser registered for its exact runtime class. The three
 * payload kinds (state, config and event) each get one parser, with their data classes registered
 * up front. The first parse call fills the registry lazily when it finds it empty. The map is read
 * and filled only while holding the WidgetParsers class lock. A payload whose class is not exactly
 * one of the three keys finds no parser and yields null.
 */
package com.vallenix.tutor.live.engine.widget.pasers;

import com.vallenix.tutor.live.engine.widget.WidgetConfig;
import com.vallenix.tutor.live.engine.widget.WidgetData;
import com.vallenix.tutor.live.engine.widget.WidgetEvent;
import com.vallenix.tutor.live.engine.widget.WidgetPayload;
import com.vallenix.tutor.live.engine.widget.WidgetState;
import com.vallenix.tutor.live.engine.widget.config.*;
import com.vallenix.tutor.live.engine.widget.event.*;
import com.vallenix.tutor.live.engine.widget.state.*;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WidgetParsers {
    @NotNull
    public static final WidgetParsers INSTANCE = null;
    /**
     * Shared by every caller; loadParsers fills it once and parse reads it, both under the class
     * lock because LinkedHashMap is not thread-safe.
     */
    @NotNull
    public static final Map<Class<? extends WidgetPayload<?>>,WidgetParser<? extends WidgetPayload<?>,?>> parsers = new LinkedHashMap<>();

    @JvmStatic
    @Nullable
    public static final <Data extends WidgetData> Data parse(@NotNull WidgetPayload<Data> widgetEvent) {
        Object parser;
        // The emptiness check, the load and the lookup share one lock. loadParsers is static
        // synchronized on the same class monitor, so calling it here re-enters without blocking.
        synchronized (WidgetParsers.class) {
            if (parsers.isEmpty()) {
                loadParsers();
            }
            // Lookup uses getClass(), so a subclass of WidgetState, WidgetConfig or WidgetEvent
            // misses here and the result is null.
            parser = parsers.get(widgetEvent.getClass());
        }
        // A missing entry comes back as null and fails instanceof, which turns an unknown payload
        // class into a null result.
        WidgetParser widgetParser = parser instanceof WidgetParser ? (WidgetParser) parser : null;
        // Decoding runs outside the lock; the parsers' own class registries are not changed after
        // loading.
        return widgetParser != null ? (Data) widgetParser.parse(widgetEvent) : null;
    }

    /**
     * The classroom's widget parsers with the data classes that the live module's init registers;
     * loaded by the first parse that finds none registered (an init that runs later puts the same).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized void loadParsers() {
        // Repeated calls after the first load return at once, so the registrations happen only
        // while the map is empty.
        if (!parsers.isEmpty()) {
            return;
        }
        // Each state data class is registered under its two annotation keys; a duplicate key keeps
        // whichever class comes later in this array.
        WidgetStateParser stateParser = new WidgetStateParser();
        for (Class cls : new Class[]{LiveDemonstrationStateWidgetData.class, SignInStateWidgetData.class,
                QuizStateWidgetData.class, DynamicContentStateWidgetData.class, LiveRankListStateWidgetData.class,
                TeacherRewardStateWidgetData.class, LivePlayVideoWidgetStateData.class, LiveBoatStateWidgetData.class,
                CountdownStateWidgetData.class, GroupMicStateWidgetData.class, StudyReportStateWidgetData.class,
                ThumbsUpStateWidgetData.class, PtmPollStateWidgetData.class, WhiteBoardStateWidgetData.class,
                ChatBallotStateWidgetData.class, LiveBoatCouponStateWidgetData.class}) {
            stateParser.register(cls);
        }
        // Config data classes also need exactly two annotation keys, or registration throws.
        ConfigWidgetParser configParser = new ConfigWidgetParser();
        for (Class cls : new Class[]{GlobalWidgetConfig.class, QuizConfigWidgetData.class,
                DynamicContentConfigWidgetData.class, SignInConfigWidgetData.class, TeacherRewardConfigWidgetData.class,
                StudyReportConfigWidgetData.class, LiveClientConfigWidgetData.class}) {
            configParser.register(cls);
        }
        // Event data classes need three keys, the third being the event type.
        WidgetEventParser eventParser = new WidgetEventParser();
        for (Class cls : new Class[]{BubbleEventWidgetData.class, NotifyVideoRestartEventData.class,
                PraiseRankListEventWidgetData.class, LiveBoatBubbleEventWidgetData.class,
                LiveBoatSnapUpEventWidgetData.class, ThumbsUpIncrementEventWidgetData.class}) {
            eventParser.register(cls);
        }
        // A raw view of the map lets the concretely typed parsers be stored without wildcard
        // capture errors.
        Map raw = parsers;
        raw.put(WidgetState.class, stateParser);
        raw.put(WidgetConfig.class, configParser);
        raw.put(WidgetEvent.class, eventParser);
    }
}
