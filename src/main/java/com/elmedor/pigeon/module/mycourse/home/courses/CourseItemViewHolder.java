/*
 * Holds a course card row. Each bind hands the CourseItem and the fragment's presenter to
 * MyStudyCourseItemView, then logs a card display event.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.mycourse.home.courses.ui.MyStudyCourseItemView;
import com.elmedor.pigeon.module.mycourse.home.model.CourseItem;
import com.elmedor.pigeon.infra.frog.FrogTracker;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CourseItemViewHolder extends ListViewHolder<CourseItem> {
    public final View view;
    public final MyAllCoursesFragment fragment;

    public CourseItemViewHolder(View view, MyAllCoursesFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(CourseItem courseItem, int i) {
        ((MyStudyCourseItemView) this.view).bind(courseItem, this.fragment.getPresenter());
        // The event is logged on every bind, so a card scrolled back into view is counted again.
        FrogTracker.create().log("/event/MyStudy/CourseCard/Display");
    }

    @Override
    public void bindWithPayloads(CourseItem courseItem, int i, @NotNull List<? extends Object> list) {
        ((MyStudyCourseItemView) this.view).bind(courseItem, this.fragment.getPresenter());
        // Payloads are ignored, so a partial update rebinds the whole card and logs the display
        // once more.
        FrogTracker.create().log("/event/MyStudy/CourseCard/Display");
    }
}
