/*
 * Declares the view operations for the teacher reward feature: hiding, showing a reward count and
 * type now or after a delay, showing only the type, a loading animation, and teardown.
 */
package com.vallenix.tutor.live.module.teacherReward;

import com.vallenix.tutor.live.engine.widget.state.TeacherRewardStateWidgetData;

import org.jetbrains.annotations.NotNull;

import com.vallenix.tutor.live.common.mvp.MvpView;

public interface TeacherRewardContract extends MvpView {

    void hideReward();

    void showReward(int count, @NotNull TeacherRewardStateWidgetData.Type type);

    void showRewardType(@NotNull TeacherRewardStateWidgetData.Type type);

    void showLoadingAnimation();

    void showRewardWithDelay(long delay, int count, @NotNull TeacherRewardStateWidgetData.Type type);

    void onDestroy();
}
