/*
 * Handles a tap on the attended open session entry: it logs a click event through FrogTracker,
 * then asks the fragment's presenter to handle the tap.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import android.view.View;

import com.elmedor.pigeon.infra.frog.FrogTracker;

public final class AttendedOpenSessionClickListener implements View.OnClickListener {
    public final MyAllCoursesFragment fragment;

    public AttendedOpenSessionClickListener(MyAllCoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FrogTracker.create().log("/click/MyClass/AttendedOSEntry");
        this.fragment.getPresenter().onAttendedOpenSessionClick();
    }
}
