/*
 * Click listener for a teacher page in the entrance pager: a click passes the bound teacher's id
 * to the adapter's onPageSelected function.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import android.view.View;

import com.elmedor.pigeon.model.common.teacher.Teacher;
import com.elmedor.pigeon.model.common.teacher.TeacherDetail;

public final class TeacherClickListener implements View.OnClickListener {
  public final LessonTeacherEntrancePagerAdapter adapter;
  public final TeacherDetail teacherDetail;

  public TeacherClickListener(LessonTeacherEntrancePagerAdapter adapter, TeacherDetail teacherDetail) {
    this.adapter = adapter;
    this.teacherDetail = teacherDetail;
  }

  @Override
  public final void onClick(View view) {
    // TeacherDetail is widened to Teacher here only to read getId.
    Teacher teacher = teacherDetail;
    adapter.onPageSelected.invoke(teacher.getId());
  }
}
