/*
 * Sets up the shared EnterRoomFlowPresenter for live, non-replay rooms. It fixes the debug log
 * tag, returns 1 as the default conditions and turns the enter-room flow on.
 */
package com.vallenix.tutor.live.module.enterroomflow;

import org.jetbrains.annotations.NotNull;

public final class LiveEnterRoomFlowPresenter extends EnterRoomFlowPresenter {
    @NotNull
    @Override
    public String getDebugLoggerTag() {
        return "LiveEnterRoomFlow";
    }

    @Override
    public int getDefaultConditions() {
        return 1;
    }

    @Override
    public boolean getSupportEnterRoomFlow() {
        return true;
    }

    @Override
    public boolean isReplay() {
        return false;
    }
}
