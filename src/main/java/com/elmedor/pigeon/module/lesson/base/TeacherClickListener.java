/*
 * Click listener that passes a teacher's id and detail image id to a two-argument callback. It
 * sends an empty string when the detail image id is null, but the id itself may still be null.
 */
package com.elmedor.pigeon.module.lesson.base;

import android.view.View;

import com.elmedor.pigeon.model.common.teacher.Teacher;

import kotlin.jvm.functions.Function2;

public final class TeacherClickListener implements View.OnClickListener {
    public final Function2 onTeacherClick;
    public final Teacher teacher;

    public TeacherClickListener(Function2 onTeacherClick, Teacher teacher) {
        this.onTeacherClick = onTeacherClick;
        this.teacher = teacher;
    }

    @Override
    public final void onClick(View view) {
        Integer id = teacher.getId();
        String detailImageId = teacher.getDetailImageId();
        if (detailImageId == null) {
            detailImageId = "";
        }
        onTeacherClick.invoke(id, detailImageId);
    }
}
