/*
 * Holds a static map of debug source flags; the getter hands out the map itself rather than a
 * copy, so callers share and can change it.
 */
package com.vallenix.engine.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class EngineDebug {
    // for debug
    private static Map<String, Boolean> sourceFlags = new HashMap<String, Boolean>();
    public static void setSourceFlagDebug(String key, boolean val) {
    }
    public static Map<String, Boolean> getSourceFlagsDebug() {
        return sourceFlags;
    }
}
