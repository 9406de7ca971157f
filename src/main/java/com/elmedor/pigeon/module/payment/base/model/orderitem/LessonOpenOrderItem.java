/*
 * Represents an order item whose product is a lesson. It wraps a nested Lesson record that adds
 * course type, episode count, phase and a gift flag to the shared start time, end time and
 * teacher.
 */
package com.elmedor.pigeon.module.payment.base.model.orderitem;

import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.model.common.lesson.CourseType;
import com.elmedor.pigeon.module.payment.base.model.TeacherInOrder;

public class LessonOpenOrderItem extends OpenOrderItem {
    private Lesson lesson;

    public Lesson getLesson() {
        return this.lesson;
    }

    @Override
    public TeacherInOrder getTeacher() {
        // Uses the lesson's teacher when lesson data is present; otherwise falls back to the base
        // item, which returns null.
        return this.lesson != null ? this.lesson.getTeacher() : super.getTeacher();
    }

    public static class Lesson extends OpenOrderItem.BaseOrderCourse {
        private String courseType;
        private String subName; // 课程子名称
        private int episodeCount; // 周期数
        private String phase;
        private boolean withGift; // 本课是否含有赠品

        public CourseType getCourseType() {
            // The raw string from the order data is parsed on every call rather than stored as an
            // enum.
            return CourseType.fromString(this.courseType);
        }

        public int getEpisodeCount() {
            return this.episodeCount;
        }

        public String getLessonDesc() {
            return TimeUtils.formatTimeRange(getStartTime(), getEndTime());
        }

        /**
         * @return lesson phase, may be null
         */
        public String getPhase() {
            return this.phase;
        }

        public boolean isWithGift() {
            return withGift;
        }
    }
}
