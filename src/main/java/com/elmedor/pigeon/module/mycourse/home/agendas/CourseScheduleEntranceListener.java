/*
 * Handles a tap on the course schedule entrance. It logs a click event first, then asks the
 * fragment's presenter to open the schedule for the current lesson.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.mycourse.home.agendas.ui.CourseScheduleEntranceClickListener;

public final class CourseScheduleEntranceListener implements CourseScheduleEntranceClickListener {

    public final MyStudyAgendasFragment fragment;

    public CourseScheduleEntranceListener(MyStudyAgendasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntranceClick() {
        FrogTracker.create().log("/click/MyStudy/CourseScheduleEntrance");
        // The lesson id is read from the fragment when the tap happens, not when this listener is
        // built.
        fragment.getPresenter().onCourseScheduleClicked(fragment.getLessonId());
    }
}
