/*
 * Combines the five overview delegate interfaces into one type, and the onTeacherClick(int) that
 * two of them declare becomes a single method.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

public interface LessonOverviewCallbacks extends OutlinesActionListener, OutlineDelegate, CommentEntranceListener, PastReplayDelegate, TeacherDelegate {
}
