/*
 * Callbacks a session row fires when its replay or report button is clicked, each given that row's
 * session.
 */
package com.elmedor.pigeon.module.mycourse.opensession.ui;

import com.elmedor.pigeon.module.mycourse.opensession.model.AttendedOpenSession;

import org.jetbrains.annotations.NotNull;

public interface AttendedOpenSessionItemListener {
    void onReportClick(@NotNull AttendedOpenSession openSession);

    void onReplayClick(@NotNull AttendedOpenSession openSession);
}
