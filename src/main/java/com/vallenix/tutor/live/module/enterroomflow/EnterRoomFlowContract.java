/*
 * Operations a presenter drives on the enter-room flow view: starting, stopping and resetting the
 * flow, showing a text, passing welcome info, and lifecycle calls.
 */
package com.vallenix.tutor.live.module.enterroomflow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.vallenix.tutor.live.common.mvp.MvpView;

public interface EnterRoomFlowContract extends MvpView {

    void resetFlow();

    void setEnterFlowListener(@Nullable WelcomeInfo welcomeInfo);

    void showMessage(@NotNull String content);

    void stopEnterFlow();

    void onDestroy();

    void startEnterFlow();

    void onResume();
}
