/*
 * A Kotlin function object that takes a teacher index. invoke unboxes the index, logs the
 * teacher-details click with the view's tracking params, passes the index to the delegate and
 * returns Unit.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TeacherDetailsClickCallback implements Function1 {
  public final LessonTeacherEntranceView view;
  public final TeacherDelegate delegate;

  public TeacherDetailsClickCallback(LessonTeacherEntranceView view, TeacherDelegate delegate) {
    this.view = view;
    this.delegate = delegate;
  }

  @Override
  public Object invoke(Object p1) {
    // A non-Number argument throws ClassCastException here, and a null argument throws
    // NullPointerException.
    int index = ((Number) p1).intValue();
    OverviewPageView.FrogHelper.log(this.view, "/click/LessonDetail/TeacherDetailsClick");
    delegate.onTeacherClick(index);
    return Unit.INSTANCE;
  }
}
