/*
 * On the replay's class-end callback, asks the engine manager to end progress. Only when that call
 * returns true does it set the progress bar to full duration, with position equal to duration, and
 * set the play button state to true.
 */
package com.vallenix.tutor.live.highschool.large;

import com.vallenix.tutor.live.room.RoomStateCallback;

public class ReplayEndProgressTask extends RoomStateCallback {
    public final HLargeReplayActivity activity;

    public ReplayEndProgressTask(HLargeReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClassEnd() {
        if (this.activity.presenters.engineManager.endProgress()) {
            this.activity.updateProgress(this.activity.presenters.engineManager.getDurationInMs(), this.activity.presenters.engineManager.getDurationInMs());
            this.activity.setPlayButtonState(true);
        }
    }
}
