/*
 * Extends the ballot view container with Activity-bound behaviour: a modal loading dialog, and
 * reward animation and sound events posted on the EventBus for a judged vote. It also logs
 * analytics events when a ballot is displayed and when a vote succeeds. Each override does its own
 * work and also calls the container's version unconditionally, so the base behaviour always runs.
 * One loading dialog is held in a field and dismissed before a new one is shown, when a result
 * arrives, and when loading is hidden.
 */
package com.vallenix.tutor.live.module.ballot;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.elmedor.android.common.dialog.DialogUtil;
import com.vallenix.tutor.live.data.ballot.Ballot;
import com.vallenix.tutor.live.data.ballot.Vote;
import com.vallenix.tutor.live.data.ballot.VoteStatus;
import com.vallenix.tutor.live.data.quiz.QuizAnimAssets;
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotType;
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger;
import com.vallenix.tutor.live.module.audio.YLAudioPlayEvent;
import com.vallenix.tutor.live.module.roommessage.LottieRewardAnimEvent;
import com.vallenix.tutor.live.StringResourceIds;
import com.elmedor.android.common.util.ResourceUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BallotViewImpl extends BallotViewContainer {

    @NotNull
    public final Activity activity;
    @Nullable
    public Dialog loadingDialog;

    public BallotViewImpl(@NotNull Activity activity2, @NotNull ViewGroup root) {
        super(root);
        this.activity = activity2;
    }

    @Override
    public void showLoading() {
        // A finishing Activity gets no new dialog, but the container's loading state is still
        // updated below.
        if (!this.activity.isFinishing()) {
            // Any earlier dialog is dismissed first, so repeated calls leave at most one of these
            // dialogs on screen.
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            this.loadingDialog = DialogUtil.showLoadingDialog(
                    this.activity, ResourceUtils.getString(StringResourceIds.live_loading), false);
        }
        super.showLoading();
    }

    @Override
    public void showBallotStart(@NotNull BallotType ballotType) {
        super.showBallotStart(ballotType);
        FrogLogger frogLogger = FrogLogger.INSTANCE;
        // The status extra names the ballot type; for example, SINGLE_AB is logged as singleAB.
        frogLogger.addExtra("status", ballotTypeName(ballotType));
        frogLogger.logEvent("/event/Classroom/LiveBallot/StartDisplay");
    }

    @Override
    public void showVoteResult(@Nullable Vote vote, boolean shouldReward, int duration) {
        Ballot ballot;
        BallotType type;
        // The result replaces the loading state, so the dialog is closed before anything else.
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        VoteStatus status = vote == null ? null : vote.status();
        // A null vote or status skips the reward effects, but the container call and the log below
        // still run.
        if (status != null) {
            // The first mapping gives 1 for CORRECT and 2 for INCORRECT; every other status maps
            // to 0 and plays nothing.
            int i = WhenMappings.$EnumSwitchMapping$0[status.ordinal()];
            if (i == 1) {
                EventBus.getDefault().post(new LottieRewardAnimEvent("lottie/quiz/correct/data.json", "", 0, QuizAnimAssets.correctTextMap(0, 0), QuizAnimAssets.correctImageMap(this.activity, 0)));
                // The duration argument is passed into the sound event; the incorrect branch does
                // the same with the negative sound.
                EventBus.getDefault().post(new YLAudioPlayEvent(duration, "positive_reward.mp3", null, null));
            } else if (i == 2) {
                EventBus.getDefault().post(new LottieRewardAnimEvent("lottie/quiz/incorrect/normal.json", "lottie/quiz/incorrect/images", 0, QuizAnimAssets.incorrectTextMap(0), QuizAnimAssets.incorrectImageMap(this.activity, 0)));
                EventBus.getDefault().post(new YLAudioPlayEvent(duration, "negative_reward.mp3", null, null));
            }
        }
        super.showVoteResult(vote, shouldReward, duration);
        FrogLogger frogLogger = FrogLogger.INSTANCE;
        // Falls back to an empty status whenever the vote, its ballot or the ballot type is null.
        String typeName = "";
        if (!(vote == null || (ballot = vote.getBallot()) == null || (type = ballot.type()) == null)) {
            typeName = ballotTypeName(type);
        }
        frogLogger.addExtra("status", typeName);
        frogLogger.logEvent("/event/Classroom/LiveBallot/VoteSuccess");
    }

    /**
     * Converts a ballot type to its analytics label through the second mapping. For example,
     * MULTI_ABCD has code 2 and yields multipleABCD, while an unmapped type keeps code 0 and
     * yields invalid.
     */
    public final String ballotTypeName(BallotType ballotType) {
        int i = WhenMappings.$EnumSwitchMapping$1[ballotType.ordinal()];
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? "invalid" : "singleAB" : "singleABC" : "multipleABCD" : "singleABCD";
    }

    @Override
    public void hideLoading() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        super.hideLoading();
    }

    /**
     * Lookup tables from enum ordinal to the case numbers used by the switches above; slots for
     * unlisted constants stay 0. Each entry is set in its own try block, so a constant absent at
     * run time leaves its slot 0 instead of failing class initialization.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;
        public static final int[] $EnumSwitchMapping$1;

        static {
            int[] iArr = new int[VoteStatus.values().length];
            try {
                iArr[VoteStatus.CORRECT.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                iArr[VoteStatus.INCORRECT.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$0 = iArr;
            int[] iArr2 = new int[BallotType.values().length];
            try {
                iArr2[BallotType.SINGLE_ABCD.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                iArr2[BallotType.MULTI_ABCD.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                iArr2[BallotType.SINGLE_ABC.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                iArr2[BallotType.SINGLE_AB.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$1 = iArr2;
        }
    }
}
