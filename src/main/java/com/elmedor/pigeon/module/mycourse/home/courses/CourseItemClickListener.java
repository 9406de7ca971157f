/*
 * Callback that receives the CourseItem whose card was tapped; MyCoursesPresenter extends it.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import com.elmedor.pigeon.module.mycourse.home.model.CourseItem;

import org.jetbrains.annotations.NotNull;

public interface CourseItemClickListener {
    void onCourseItemClick(@NotNull CourseItem item);
}
