package com.vallenix.tutor.live.module.eventbus;

import org.jetbrains.annotations.NotNull;

/**
 * Asks the live room to start the trial user's registration. The only state is INSTANCE, created once when the class loads.
 */
public final class StartTrialUserRegisterEvent {
    @NotNull
    public static final StartTrialUserRegisterEvent INSTANCE = new StartTrialUserRegisterEvent();
}
