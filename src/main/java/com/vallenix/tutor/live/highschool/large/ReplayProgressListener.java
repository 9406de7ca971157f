/*
 * On each playback progress tick, moves the control bar to the new position and duration. It then
 * lets any page-up listener update its page step index for that position, and finally sets the
 * play button state to false.
 */
package com.vallenix.tutor.live.highschool.large;

import com.vallenix.tutor.live.room.PlayProgressListener;
import com.vallenix.tutor.live.ui.widget.PageUpListener;

public final class ReplayProgressListener implements PlayProgressListener {
    public final HLargeReplayActivity activity;

    public ReplayProgressListener(HLargeReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayProgress(long position, long duration) {
        this.activity.controlBar.setProgress(position, duration);
        // The page-up listener is optional. When it is null, only the control bar and the play
        // button are updated.
        PageUpListener listener = this.activity.controlBar.pageUpListener;
        if (listener != null) {
            listener.updatePageStepIndex(position);
        }
        this.activity.setPlayButtonState(false);
    }
}
