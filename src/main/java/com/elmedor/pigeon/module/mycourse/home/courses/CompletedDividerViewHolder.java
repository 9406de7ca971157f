/*
 * Holds a completed courses divider row; both bind methods only cast the stored view to
 * MyStudyCompletedCoursesDividerView.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.mycourse.home.courses.ui.MyStudyCompletedCoursesDividerView;
import com.elmedor.pigeon.module.mycourse.home.model.CompletedDividerItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CompletedDividerViewHolder extends ListViewHolder<CompletedDividerItem> {
    public final View view;

    public CompletedDividerViewHolder(View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void bind(CompletedDividerItem divider, int i) {
        // The cast throws ClassCastException if the holder was built around a view of another
        // type; neither the divider nor the position is read.
        MyStudyCompletedCoursesDividerView myStudyCompletedCoursesDividerView = (MyStudyCompletedCoursesDividerView) this.view;
    }

    @Override
    public void bindWithPayloads(CompletedDividerItem divider, int i, @NotNull List<? extends Object> list) {
        MyStudyCompletedCoursesDividerView myStudyCompletedCoursesDividerView = (MyStudyCompletedCoursesDividerView) this.view;
    }
}
