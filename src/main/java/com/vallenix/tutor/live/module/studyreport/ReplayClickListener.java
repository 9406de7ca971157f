/*
 * Handles a click on one of two hosts selected by actionType, casting target without checking.
 * Type 0 asks the StudyReportView2 presenter to handle the envelope click. Any other value
 * restarts playback on a MediaControllerView.
 */
package com.vallenix.tutor.live.module.studyreport;

import android.view.View;
import android.widget.MediaController;

import com.elmedor.pigeon.module.video.ui.MediaControllerView;

public final class ReplayClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public ReplayClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View optView) {
        switch (this.actionType) {
            case 0:
                StudyReportView2 reportView = (StudyReportView2) this.target;
                reportView.presenter.onClickEnvelop();
                break;
            default:
                MediaControllerView host = (MediaControllerView) this.target;
                MediaController.MediaPlayerControl mediaPlayerControl = host.mediaPlayer;
                // Without an attached player the seek to the start is skipped, yet
                // togglePlayback(true) still runs.
                if (mediaPlayerControl != null) {
                    mediaPlayerControl.seekTo(0);
                }
                host.togglePlayback(true);
                break;
        }
    }
}
