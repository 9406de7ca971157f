/*
 * A Kotlin two-argument function that writes live engine SDK events to the debug log. It takes an
 * event name and an attribute map, logs them under the engine tag as "event:  attributes", and
 * returns Unit. The shared instance is what LiveEngineHost hands to the engine as its log
 * callback.
 */
package com.elmedor.pigeon.module.live.support;

import com.elmedor.common.log.Logger2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * 引擎日志记录器回调
 */
public final class EngineLogCallback implements Function2 {

    public static final EngineLogCallback instance = new EngineLogCallback();

    @NotNull
    @Override
    public final Object invoke(Object o, Object o1) {
        // The casts need a String and a Map; other argument types throw ClassCastException, and a
        // null map fails on toString below.
        String event = (String) o;
        Map attr = (Map) o1;
        Logger2.INSTANCE.tag("EngineSDK");
        Logger2.INSTANCE.debug(String.format("%s:  %s", event, attr.toString()));
        return Unit.INSTANCE;
    }
}
