/*
 * Turns gestures on the replay's gesture mask into playback actions. A double tap clicks the play
 * button view if one exists, a single tap toggles the control bar, and horizontal drags seek. A
 * drag starts from the seek percent captured in onDown, scales each finger offset to a share of
 * the replay, adds that to the base and clamps the sum to 0 through 1. The activity's
 * useGestureMask flag stays true from the first drag event until the drag ends.
 */
package com.vallenix.tutor.live.highschool.large;

import android.view.View;

import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.ui.GestureMaskView;

public class ReplayGestureListener implements GestureMaskView.IGestureListener {
    /**
     * The seek-bar percent at the moment of the press. Every drag offset is added to it, and it
     * returns to 0 after onDragEnd.
     */
    public float seekBasePercent = 0.0f;
    public final HLargeReplayActivity activity;

    public ReplayGestureListener(HLargeReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoubleTap() {
        View v = this.activity.findViewById(ViewIds.live_play);
        if (v != null) {
            v.performClick();
        }
    }

    @Override
    public void onSingleTap() {
        // Cancels any pending run of the scene callback on its own handler before the control bar
        // is toggled.
        this.activity.sceneCallback.getHandler().removeCallbacks(this.activity.sceneCallback);
        this.activity.toggleControlBar();
    }

    @Override
    public void onDown() {
        this.seekBasePercent = this.activity.controlBar.bottomBar.getSeekPercent();
    }

    @Override
    public void onDrag(float distanceX, float changeX) {
        this.activity.useGestureMask = true;
        float increaseX = scaleByDuration(changeX);
        // The position is clamped, but the increment passed alongside it is only scaled. With base
        // 0.9 and a scaled offset of 0.25, the activity gets 1.0 and 0.25.
        this.activity.onDrag(clampSeekPercent(scaleByDuration(distanceX)), increaseX);
    }

    @Override
    public void onDragEnd(float changeX) {
        this.activity.useGestureMask = false;
        // The final seek uses the total change from the press point, so the base captured in
        // onDown must still be set here. It is reset only afterwards.
        this.activity.onProgress(clampSeekPercent(scaleByDuration(changeX)));
        this.seekBasePercent = 0.0f;
    }

    /**
     * When the scale is 0 because the duration is unknown, this returns the base unchanged, so the
     * drag does not move playback.
     */
    public final float clampSeekPercent(float percent) {
        percent += this.seekBasePercent;
        if (percent > 1.0f) {
            return 1.0f;
        }
        return percent < 0.0f ? 0.0f : percent;
    }

    // A full-width drag spans a quarter of short replays and ten minutes of replays of 30 minutes or more
    public final float scaleByDuration(float changeX) {
        long duration = this.activity.presenters.engineManager.getDurationInMs();
        if (duration <= 0) {
            return 0.0f;
        }
        // For a 20-minute replay of 1200000 ms, a changeX of 0.5 gives 0.125 of the replay.
        if (duration < 1800000) {
            return 0.25f * changeX;
        }
        // For 3600000 ms, 600000 × 0.5 / 3600000 ≈ 0.083. At exactly 1800000 ms, a full drag
        // covers a third of the replay.
        return (600000.0f * changeX) / ((float) duration);
    }
}
