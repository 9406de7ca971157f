/*
 * Maps server status strings to constants and tells whether a class is finished.
 */
package com.elmedor.pigeon.model.common.episode;

import android.text.TextUtils;

public enum EpisodeStatus {
    NEW("new"),
    COMPLETED("completed"),
    CANCELLED("cancelled"),
    FAILED("failed"),
    UNKNOWN("");

    private String value;

    EpisodeStatus(String value) {
        this.value = value;
    }

    public static EpisodeStatus fromString(String value) {
        for (EpisodeStatus status : EpisodeStatus.values()) {
            // An empty string matches UNKNOWN directly; null matches no constant and reaches the
            // fallback below.
            if (TextUtils.equals(value, status.value)) {
                return status;
            }
        }

        return UNKNOWN;
    }

    public String getValue() {
        return value;
    }

    public boolean isClassOver() {
        // FAILED, CANCELLED and UNKNOWN count as over along with COMPLETED.
        return this != NEW;
    }
}
