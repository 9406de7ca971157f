/*
 * Static facade that forwards value entries, serialized entries and header updates to LarkV2Impl,
 * always tagging them with the ENGINE category. The test hook installs a local callback on the
 * same implementation.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.sdk.impl.LarkV2Impl;

import java.util.Map;
import java.util.Set;

public class LarkV2 {
    public static class ValueEntry {
        public String url;
        public Map<String, String> strValues;
        public Map<String, Long> numValues;
        public Map<String, Boolean> boolValues;
        public Map<String, Float> floatValue;
        public Map<String, Double> doubleValue;
    }

    /**
     * Carries one URL with an already serialized byte payload instead of typed maps.
     */
    public static class SerializedEntry {
        public String url;
        public byte[] serializedValue;
    }

    /**
     * Carries string and number values to set, plus key sets naming string and number values to
     * remove.
     */
    public static class Header {
        public Map<String, String> strValues;
        public Map<String, Long> numValues;
        public Set<String> removeStrValues;
        public Set<String> removeNumValues;
    }

    public static void SetLocalLarkCallbackForTest(LocalLarkCallback callback) {
        LarkV2Impl.SetLocalLarkCallbackForTest(callback);
    }

    public static void postValueEntry(ValueEntry entry) {
        LarkV2Impl.postValueEntry(entry, LarkV2Impl.Category.ENGINE);
    }

    public static void postSerializedEntry(SerializedEntry entry) {
        LarkV2Impl.postSerializedEntry(entry, LarkV2Impl.Category.ENGINE);
    }

    public static void updateHeader(Header header) {
        LarkV2Impl.updateHeader(header, LarkV2Impl.Category.ENGINE);
    }
}
