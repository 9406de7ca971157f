/*
 * Callbacks that an outline module raises for taps on an outline teacher, a teacher, an open-live
 * item or the view-more button.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem;

import org.jetbrains.annotations.NotNull;

public interface OutlineDelegate extends OverviewDelegate {
  void onOutlineTeacherClick(int position);

  /**
   * Has the same signature as TeacherDelegate.onTeacherClick, so a class implementing both
   * supplies one method for both.
   */
  void onTeacherClick(int position);

  void onOpenLiveItemClick(@NotNull OpenLiveOutlineItem item);

  /**
   * The open-live outline's view-more button; takes the lesson id.
   */
  void onOutlineSectionClick(int lessonId);
}
