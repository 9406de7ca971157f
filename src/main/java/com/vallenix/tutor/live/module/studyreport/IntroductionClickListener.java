/*
 * Routes a click to one of two hosts chosen by actionType. Type 0 treats target as a
 * StudyReportView2 and forwards to its presenter's entrance handler. Any other value treats target
 * as a HomeIntroductionView and notifies its delegate. The target must match the type, because
 * onClick casts it without checking.
 */
package com.vallenix.tutor.live.module.studyreport;

import android.view.View;

import com.elmedor.pigeon.module.home.ui.banner.HomeIntroductionDelegate;
import com.elmedor.pigeon.module.home.ui.banner.HomeIntroductionView;

public final class IntroductionClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public IntroductionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View optView) {
        switch (this.actionType) {
            case 0:
                StudyReportView2 studyReportView2 = (StudyReportView2) this.target;
                studyReportView2.presenter.onClickEntrance();
                break;
            default:
                HomeIntroductionView homeIntroductionView = (HomeIntroductionView) this.target;
                HomeIntroductionDelegate clickCallback = homeIntroductionView.delegate;
                // A view with no delegate set ignores the click.
                if (clickCallback != null) {
                    clickCallback.onIntroductionClick();
                }
                break;
        }
    }
}
