/*
 * Callback for a tap on a past replay entry, given its position and the replay itself.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import com.elmedor.pigeon.model.common.lesson.Lesson;

import org.jetbrains.annotations.NotNull;

public interface PastReplayDelegate extends OverviewDelegate {
  void onPastReplayClick(int position, @NotNull Lesson.PastReplay pastReplay);
}
