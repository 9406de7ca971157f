/*
 * Requests a reward of a given type and count. The optional callback takes an Integer and may be
 * null when no result handling is needed.
 */
package com.vallenix.tutor.live.module.teacherReward.ui;

import com.vallenix.tutor.live.engine.widget.state.TeacherRewardStateWidgetData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RewardRequester {
    void getReward(@NotNull TeacherRewardStateWidgetData.Type type, int count,
                   @Nullable Function1<? super Integer, Unit> callback);
}
