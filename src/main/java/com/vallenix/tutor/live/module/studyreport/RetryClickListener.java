/*
 * Dispatches a click by actionType. Type 0 forwards a retry to the StudyReportView2 presenter, and
 * any other value closes video playback on a MediaControllerView. The target's runtime type must
 * match actionType, since it is cast unchecked.
 */
package com.vallenix.tutor.live.module.studyreport;

import android.view.View;

import com.elmedor.pigeon.module.video.ui.MediaControllerView;
import com.elmedor.pigeon.module.video.ui.TutorPlayerView;
import com.elmedor.pigeon.module.video.ui.VideoPlayListener;

public final class RetryClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public RetryClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View optView) {
        switch (this.actionType) {
            case 0:
                StudyReportView2 reportView = (StudyReportView2) this.target;
                reportView.presenter.onClickRetryBtn();
                break;
            default:
                MediaControllerView host = (MediaControllerView) this.target;
                VideoPlayListener videoPlayListener = host.videoPlayListener;
                // The whole close sequence runs only when a play listener is attached; otherwise
                // the click does nothing.
                if (videoPlayListener != null) {
                    videoPlayListener.onCloseClick();
                    // Hides the controller before the player is released, then clears
                    // playbackEnded.
                    MediaControllerView.updateVisibility(host, false, 1);
                    TutorPlayerView tutorPlayerView = host.playerView;
                    if (tutorPlayerView != null) {
                        tutorPlayerView.release();
                    }
                    host.playbackEnded = false;
                }
                break;
        }
    }
}
