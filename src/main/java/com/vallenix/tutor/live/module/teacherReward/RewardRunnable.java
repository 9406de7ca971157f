package com.vallenix.tutor.live.module.teacherReward;

/**
 * Rebuilds the reward state from scratch.
 */
public final class RewardRunnable implements Runnable {

    public final TeacherRewardPresenter2 presenter;

    public RewardRunnable(TeacherRewardPresenter2 teacherRewardPresenter2) {
        this.presenter = teacherRewardPresenter2;
    }

    @Override
    public final void run() {
        // reset runs before updateReward, so the update starts from a cleared controller.
        presenter.getRewardController().reset();
        presenter.updateReward();
    }
}
