/*
 * Offline cache product backed by a Lesson, taking its course type, id, name and subject from that
 * lesson.
 */
package com.elmedor.pigeon.module.offlinecache.model;

import com.elmedor.android.common.util.StringUtils;
import com.elmedor.pigeon.model.common.Subject;
import com.elmedor.pigeon.model.common.lesson.CourseType;
import com.elmedor.pigeon.model.common.lesson.Lesson;

public class LessonOfflineCacheProduct extends BaseOfflineCacheProduct{
    private Lesson lesson;

    @Override
    public CourseType getCourseType() {
        // Only this accessor tolerates a missing lesson; the others dereference it and throw when
        // it is null.
        return lesson == null ? CourseType.UNKNOWN : lesson.getCourseType();
    }

    public int getLessonId() {
        return lesson.getId();
    }

    public String getName() {
        return lesson.getName();
    }

    @Override
    public Subject getSubject() {
        // A non-empty ted label overrides the inherited subject.
        if (!StringUtils.isEmpty(lesson.getTedLabel())) {
            return new Subject(lesson.getTedLabel());
        }
        return super.getSubject();
    }
}
