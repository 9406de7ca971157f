/*
 * Enumerates offline cache states, each with a numeric id and the string value that OfflineCache
 * stores.
 */
package com.elmedor.pigeon.model.common.offlinecache;

public enum OfflineCacheState {

    INVALID(-1, "invalid"),
    PENDING(0, "pending"),
    PAUSED(1, "paused"),
    IN_PROGRESS(2, "in_progress"),
    COMPLETE(3, "complete");

    private int id;
    private String value;

    OfflineCacheState(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    /**
     * Linear search by string value; null or unmatched input returns INVALID instead of throwing,
     * e.g. "paused" gives PAUSED.
     */
    public static OfflineCacheState fromValue(String value) {

        for (OfflineCacheState state : OfflineCacheState.values()) {
            if (state.getValue().equals(value)) {
                return state;
            }
        }

        return INVALID;
    }
}
