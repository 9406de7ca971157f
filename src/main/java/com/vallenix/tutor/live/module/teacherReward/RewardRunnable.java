package com.vallenix.tutor.live.module.teacherReward;

/**
 * Hides every reward view once its time is up.
 */
public final class RewardRunnable implements Runnable {

    public final TeacherRewardPresenter2 presenter;

    public RewardRunnable(TeacherRewardPresenter2 teacherRewardPresenter2) {
        this.presenter = teacherRewardPresenter2;
    }

    @Override
    public final void run() {
        presenter.hideAll();
    }
}
