/*
 * Dispatches a click by the action code given at construction, casting the stored target to the
 * type that code expects. Code 0 collects the checked options of a ballot into a Choice and passes
 * it to the ballot presenter. Code 1 moves focus to a layout, and code 2 dismisses a dialog. Any
 * other code runs the user-center profile or login path. A target of the wrong type for its code
 * throws ClassCastException on the first click.
 */
package com.vallenix.tutor.live.module.ballot;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.tutor.live.common.helper.LiveStateHelper;
import com.vallenix.tutor.live.data.ballot.Choice;
import com.vallenix.tutor.live.module.ballot.LectureBallotViewWrapper;
import com.vallenix.tutor.live.module.ballot.BallotViewHolder;
import com.vallenix.tutor.live.module.ballot.BallotSelectionState;
import com.vallenix.tutor.live.module.ballot.LiveBallotPresenter;
import com.elmedor.android.mediator.infra.user.UserConstants;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.base.user.helper.UserManager;
import com.elmedor.pigeon.module.userCenter.ScholarDetailCallback;
import com.elmedor.pigeon.module.userCenter.UserCenterFragment;
import com.elmedor.pigeon.module.userCenter.UserCenterPresenter;

import java.util.ArrayList;
import java.util.Objects;


public final class BallotClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls through to the
     * user-center branch.
     */
    public final int action;
    /**
     * Held as Object so one listener class serves every branch; its runtime type must match the
     * action.
     */
    public final Object target;

    public BallotClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        switch (action) {
            case 0:
                LectureBallotViewWrapper target = (LectureBallotViewWrapper) this.target;
                BallotSelectionState selectionState = target.getState();
                Objects.requireNonNull(selectionState);
                ArrayList<String> selectedOptions = new ArrayList<>();
                // Only the first optionCount flags are read. For example, with optionCount 3 and
                // flags {true, false, true}, the list holds OPTION_LABELS[0] and OPTION_LABELS[2].
                int optionCount = selectionState.ballotType.getOptionCount();
                while (i < optionCount) {
                    if (selectionState.getSelections()[i]) {
                        selectedOptions.add(LectureBallotViewWrapper.OPTION_LABELS[i]);
                    }
                    i++;
                }
                Choice choice = new Choice(selectedOptions);
                // The same target is cast again, so it must be both a LectureBallotViewWrapper and
                // a BallotViewHolder.
                BallotViewHolder viewHolder = (BallotViewHolder) target;
                // Skipped when a vote was already submitted or when LiveStateHelper.isFastClick
                // reports a fast click, so repeated taps do not send the choice again.
                if (!viewHolder.container.voteSubmitted && !LiveStateHelper.isFastClick()) {
                    LiveBallotPresenter presenter = viewHolder.container.presenter;
                    // With no presenter attached, the built choice is dropped without notice.
                    if (presenter != null) {
                        presenter.submitBallotVote(choice);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ViewGroup constraintLayout = (ConstraintLayout) this.target;
                constraintLayout.requestFocus();
                return;
            case 2:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            default:
                UserCenterFragment userCenterFragment = (UserCenterFragment) this.target;
                UserCenterPresenter presenter = userCenterFragment.getPresenter();
                Objects.requireNonNull(presenter);
                // Regular users go to their profile and everyone else goes to login; each path
                // logs its own click event before checking the callback.
                if (UserManager.isRegularUser()) {
                    FrogTracker.create().log("/click/Me/MyProfileClick");
                    ScholarDetailCallback callback = presenter.view;
                    // A null view callback means the click is logged but nothing opens.
                    if (callback != null) {
                        callback.openProfile(UserConstants.accountUri);
                        return;
                    }
                    return;
                }
                FrogTracker.create().log("/click/Me/Login");
                ScholarDetailCallback callback = presenter.view;
                if (callback != null) {
                    callback.login();
                    return;
                }
                return;
        }
    }
}
