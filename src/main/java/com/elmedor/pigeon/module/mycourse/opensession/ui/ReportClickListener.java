/*
 * Click listener for the report button that forwards the session captured at bind time to
 * onReportClick; the clicked view itself is ignored.
 */
package com.elmedor.pigeon.module.mycourse.opensession.ui;

import android.view.View;

import com.elmedor.pigeon.module.mycourse.opensession.model.AttendedOpenSession;

public final class ReportClickListener implements View.OnClickListener {

    public final AttendedOpenSessionItemListener listener;
    /**
     * Fixed at construction, so a new listener is needed whenever the row shows another session.
     */
    public final AttendedOpenSession session;

    public ReportClickListener(AttendedOpenSessionItemListener attendedOpenSessionItemListener, AttendedOpenSession attendedOpenSession) {
        this.listener = attendedOpenSessionItemListener;
        this.session = attendedOpenSession;
    }

    @Override
    public final void onClick(View view) {
        listener.onReportClick(session);
    }
}
