/*
 * Callback for a tap on teacher info by position, and it merges with OutlineDelegate's method of
 * the same signature.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

public interface TeacherDelegate extends OverviewDelegate {
  /**
   * 点击老师信息
   */
  void onTeacherClick(int position);
}
