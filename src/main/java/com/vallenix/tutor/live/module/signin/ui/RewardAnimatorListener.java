/*
 * Finishes the big-reward animation. When the animation ends, it posts a sound request, puts the
 * reward text into the coin count view and switches the description to the "got" string. The
 * reward text is fixed when the listener is built, and the other callbacks do nothing.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.animation.Animator;

import com.vallenix.tutor.live.StringResourceIds;
import com.vallenix.tutor.live.module.audio.YLAudioPlayEvent;
import com.elmedor.android.common.util.ResourceUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class RewardAnimatorListener implements Animator.AnimatorListener {
    public final BcSignInView owner;
    public final String rewardText;

    public RewardAnimatorListener(BcSignInView owner, String rewardText) {
        this.owner = owner;
        this.rewardText = rewardText;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        // The sound is requested through the default EventBus with the owner's current index, so
        // it plays only if a subscriber there handles YLAudioPlayEvent.
        EventBus.getDefault().post(new YLAudioPlayEvent(this.owner.getCurrentIndex(), "bc_sign_in_big_reward.mp3", null, null));
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still shows
        // the reward text and posts the sound.
        this.owner.getBigRewardBinding().coinCountView.setText(this.rewardText);
        this.owner.getBigRewardBinding().descView.setText(ResourceUtils.getString(StringResourceIds.live_sign_in_bc_big_reward_got));
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }
}
