/*
 * Holds the row that leads to finished courses, bound to the fragment's LoadMoreMarker. The full
 * bind and the payload bind do the same work: they show the loading state taken from the marker's
 * getBound, attach a click listener that forwards to the presenter, and log a display event.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import android.view.View;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.mycourse.home.courses.ui.MyStudyCompletedCoursesEntranceView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CompletedEntranceViewHolder extends ListViewHolder<MyAllCoursesFragment.LoadMoreMarker> {
    public final View view;
    public final MyAllCoursesFragment fragment;

    public CompletedEntranceViewHolder(View view, MyAllCoursesFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(MyAllCoursesFragment.LoadMoreMarker loadMoreMarker, int i) {
        MyStudyCompletedCoursesEntranceView myStudyCompletedCoursesEntranceView = (MyStudyCompletedCoursesEntranceView) this.view;
        myStudyCompletedCoursesEntranceView.setLoading(loadMoreMarker.getBound());
        // A fresh listener replaces the previous one on every bind, so a recycled row always
        // points at this holder's fragment.
        myStudyCompletedCoursesEntranceView.setOnClickListener(new FinishedEntranceClickListener(this.fragment));
        FrogTracker.create().log("/event/MyStudy/AllCourse/FinishedEntrance/Display");
    }

    @Override
    public void bindWithPayloads(MyAllCoursesFragment.LoadMoreMarker loadMoreMarker, int i, @NotNull List<? extends Object> list) {
        MyStudyCompletedCoursesEntranceView myStudyCompletedCoursesEntranceView = (MyStudyCompletedCoursesEntranceView) this.view;
        myStudyCompletedCoursesEntranceView.setLoading(loadMoreMarker.getBound());
        myStudyCompletedCoursesEntranceView.setOnClickListener(new FinishedEntranceClickListener(this.fragment));
        FrogTracker.create().log("/event/MyStudy/AllCourse/FinishedEntrance/Display");
    }
}
