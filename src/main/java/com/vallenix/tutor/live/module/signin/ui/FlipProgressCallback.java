package com.vallenix.tutor.live.module.signin.ui;

import com.vallenix.tutor.live.module.signin.data.BCSignInBigRewardType;
import com.vallenix.tutor.live.module.signin.data.SignInStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Halfway through the flip of a day just signed in, the day turns to its signed face.
 */
public final class FlipProgressCallback implements Function0<Unit> {
    public final SignInRewardViewHolder holder;
    public final BCSignInBigRewardType rewardType;
    public final boolean isToday;

    public FlipProgressCallback(SignInRewardViewHolder holder, BCSignInBigRewardType rewardType, boolean isToday) {
        this.holder = holder;
        this.rewardType = rewardType;
        this.isToday = isToday;
    }

    @Override
    public Unit invoke() {
        holder.bindStatus(SignInStatus.SIGNED, rewardType, isToday);
        return Unit.INSTANCE;
    }
}
