package com.vallenix.tutor.live.module.ballot;

import android.view.View;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.module.eventbus.TrialUserEvent;

import org.greenrobot.eventbus.EventBus;

public final class BallotOptionClickListener implements View.OnClickListener {
    public final LectureBallotViewWrapper $this;
    public final int $index;

    @Override
    public final void onClick(View view) {
        int i = this.$index;
        // Trial users cannot select. A TrialUserEvent is posted instead.
        if (!LiveAndroid.getUser().trialUser) {
            BallotSelectionState state = this.$this.getState();
            // Single-select clears the other options before toggling, so tapping the selected
            // option leaves nothing selected.
            if (state.ballotType.isSingleSelect()) {
                int length = state.getSelections().length;
                for (int i2 = 0; i2 < length; i2++) {
                    if (i2 != i) {
                        state.getSelections()[i2] = false;
                    }
                }
            }
            state.getSelections()[i] = true ^ state.getSelections()[i];
            // Iterates over optionViews, so the selections array must be at least that long.
            int size = this.$this.optionViews.size();
            boolean z = false;
            for (int i3 = 0; i3 < size; i3++) {
                boolean z2 = this.$this.getState().getSelections()[i3];
                if (z || z2) {
                    z = true;
                }
                this.$this.optionViews.get(i3).setIconSelected(z2);
            }
            // Submit is enabled only with at least one selection. [false, true, false] enables it.
            this.$this.getSubmitView().setEnabled(z);
            return;
        }
        EventBus.getDefault().post(TrialUserEvent.INSTANCE);
    }

    public BallotOptionClickListener(LectureBallotViewWrapper lectureBallotViewWrapper, int i) {
        this.$this = lectureBallotViewWrapper;
        this.$index = i;
    }
}
