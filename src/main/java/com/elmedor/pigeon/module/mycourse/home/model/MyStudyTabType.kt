package com.elmedor.pigeon.module.mycourse.home.model

/** A tab of the my-study page: one course's agendas, or the list of all courses. */
enum class MyStudyTabType {
    COURSE,
    ALL_COURSES,
}
