/*
 * Bridges reward animation events from the default EventBus to the attached view. The presenter
 * subscribes only between attach and detach. Each received event is shown if a view exists, and a
 * handled event is always posted back.
 */
package com.vallenix.tutor.live.module.reward;

import com.vallenix.tutor.live.common.mvp.BaseP;
import com.vallenix.tutor.live.module.eventbus.LottieRewardAnimHandledEvent;
import com.vallenix.tutor.live.module.roommessage.LottieRewardAnimEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * 鸽子打赏动画
 */
public final class PigeonRewardPresenter extends BaseP<RewardAnimationView> {

    @NotNull
    @Override
    public Class<RewardAnimationView> getViewClass() {
        return RewardAnimationView.class;
    }

    @Override
    public void detach() {
        super.detach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attach(@NotNull RewardAnimationView view) {
        super.attach(view);
        // Registration comes after super.attach, so getV() already returns the view when the first
        // event arrives.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public final void onLottieRewardAnimEvent(@NotNull LottieRewardAnimEvent rewardAnimEvent) {
        RewardAnimationView v = getV();
        if (null != v) {
            v.showRewardAnimation(rewardAnimEvent.getJsonFilePath(), rewardAnimEvent.getImagesFilePath(), rewardAnimEvent.getTextMap(), rewardAnimEvent.getImageMap());
        }
        // Posted even when no view is attached, so the sender always learns the event was
        // consumed.
        EventBus.getDefault().post(LottieRewardAnimHandledEvent.INSTANCE);
    }
}
