package com.bramenia.tutor.module.mycourse;

/** The my-courses tab's layout resources, by name. */
public final class MyCourseLayouts {
    public static final int tutor_view_my_study_all_courses_divider_view = R.layout.tutor_view_my_study_all_courses_divider_view;
}
