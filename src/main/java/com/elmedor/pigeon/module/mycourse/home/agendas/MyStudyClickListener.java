/*
 * Sends a tap on the homework entry row to the presenter, using the fragment's lesson id.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.view.View;

public final class MyStudyClickListener implements View.OnClickListener {

    public final MyStudyAgendasFragment fragment;

    public MyStudyClickListener(MyStudyAgendasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The lesson id is read from the fragment when the tap happens.
        fragment.getPresenter().onHomeworkEntryClicked(fragment.getLessonId());
    }
}
