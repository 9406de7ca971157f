/*
 * Binds the course schedule entrance row. On each bind it casts the held view to
 * CourseScheduleEntranceView, puts a new click listener on its button and logs a display event.
 * Taps go through CourseScheduleEntranceListener to the fragment's presenter.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.view.View;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.mycourse.home.agendas.ui.CourseScheduleEntranceView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CourseScheduleEntranceViewHolder extends ListViewHolder<MyStudyAgendasFragment.EndMarkerItem> {

    /**
     * This is the view made by CourseScheduleEntranceHolderFactory. Both bind methods cast it to
     * CourseScheduleEntranceView and need it to be one.
     */
    public final View view;
    public final MyStudyAgendasFragment fragment;

    public CourseScheduleEntranceViewHolder(View view, MyStudyAgendasFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(MyStudyAgendasFragment.EndMarkerItem item, int position) {

        CourseScheduleEntranceView entranceView = (CourseScheduleEntranceView) this.view;
        CourseScheduleEntranceListener listener = new CourseScheduleEntranceListener(this.fragment);
        // setOnClickListener replaces any earlier listener, so rebinding a recycled row does not
        // stack handlers on the button.
        entranceView.binding.button.setOnClickListener(v -> listener.onEntranceClick());

        // This is logged on every bind, so a row that is rebound or scrolled back into view is
        // counted again.
        FrogTracker.create().log("/event/MyStudy/CourseScheduleEntrance/Display");
    }

    @Override
    public void bindWithPayloads(MyStudyAgendasFragment.EndMarkerItem item, int position, @NotNull List<? extends Object> payloads) {

        // This method repeats every step of bind, so a change to either method needs the same
        // change in the other.
        CourseScheduleEntranceView entranceView = (CourseScheduleEntranceView) this.view;
        CourseScheduleEntranceListener listener = new CourseScheduleEntranceListener(this.fragment);
        entranceView.binding.button.setOnClickListener(v -> listener.onEntranceClick());

        FrogTracker.create().log("/event/MyStudy/CourseScheduleEntrance/Display");
    }
}
