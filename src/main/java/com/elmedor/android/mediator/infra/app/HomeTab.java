package com.elmedor.android.mediator.infra.app;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The tabs of the home screen. The value is the tab's name in routes (tabName / tab_name).
 */
public enum HomeTab {
    HOME("home"),
    MY_COURSE("myCourse"),
    GENIE("genie"),
    USER_CENTER("userCenter"),
    UNKNOWN("unknown");

    @NotNull
    private final String value;

    HomeTab(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public String getValue() {
        return value;
    }

    /** The tab with this value; UNKNOWN for null or a value no tab has. */
    @NotNull
    public static HomeTab fromValue(@Nullable String value) {
        for (HomeTab tab : values()) {
            if (tab.value.equals(value)) {
                return tab;
            }
        }
        return UNKNOWN;
    }
}
