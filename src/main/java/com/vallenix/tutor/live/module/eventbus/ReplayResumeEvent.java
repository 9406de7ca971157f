package com.vallenix.tutor.live.module.eventbus;

import org.jetbrains.annotations.NotNull;

/**
 * Posted when the replay screen resumes playing. The only state is INSTANCE, created once when the class loads.
 */
public final class ReplayResumeEvent {
    @NotNull
    public static final ReplayResumeEvent INSTANCE = new ReplayResumeEvent();
}
