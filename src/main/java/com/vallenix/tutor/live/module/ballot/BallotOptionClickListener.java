/*
 * Handles a tap on the ballot option at index. Trial users only trigger a TrialUserEvent. For
 * everyone else, the option is toggled in the shared selection state, after every other option is
 * cleared when the ballot is single-select. Every option's icon is then redrawn, and submit is
 * enabled only if some option is selected.
 */
package com.vallenix.tutor.live.module.ballot;

import android.view.View;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.module.eventbus.TrialUserEvent;

import org.greenrobot.eventbus.EventBus;

public final class BallotOptionClickListener implements View.OnClickListener {
    public final LectureBallotViewWrapper ballotView;
    public final int index;

    @Override
    public final void onClick(View view) {
        if (!LiveAndroid.getUser().trialUser) {
            BallotSelectionState state = this.ballotView.getState();
            if (state.ballotType.isSingleSelect()) {
                int length = state.getSelections().length;
                for (int other = 0; other < length; other++) {
                    if (other != this.index) {
                        state.getSelections()[other] = false;
                    }
                }
            }
            // XOR with true flips the flag, so in a single-select ballot a second tap on the
            // chosen option deselects it, which leaves none selected and submit disabled.
            state.getSelections()[this.index] = true ^ state.getSelections()[this.index];
            int size = this.ballotView.optionViews.size();
            boolean anySelected = false;
            for (int i = 0; i < size; i++) {
                // The loop runs to optionViews size, so the selections array must be at least that
                // long.
                boolean selected = this.ballotView.getState().getSelections()[i];
                if (anySelected || selected) {
                    anySelected = true;
                }
                this.ballotView.optionViews.get(i).setIconSelected(selected);
            }
            this.ballotView.getSubmitView().setEnabled(anySelected);
            return;
        }
        EventBus.getDefault().post(TrialUserEvent.INSTANCE);
    }

    public BallotOptionClickListener(LectureBallotViewWrapper lectureBallotViewWrapper, int index) {
        this.ballotView = lectureBallotViewWrapper;
        this.index = index;
    }
}
