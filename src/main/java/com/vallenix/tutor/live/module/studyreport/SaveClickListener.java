/*
 * Forwards every click to the save handler of the StudyReportView2 presenter it was built with,
 * whichever view was clicked.
 */
package com.vallenix.tutor.live.module.studyreport;

import android.view.View;

public final class SaveClickListener implements View.OnClickListener {

    public final StudyReportView2 host;

    public SaveClickListener(StudyReportView2 studyReportView2) {
        this.host = studyReportView2;
    }

    @Override
    public final void onClick(View optView) {
        host.presenter.onClickSaveBtn();
    }
}
