package com.elmedor.pigeon.module.mycourse.home.courses;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.mycourse.home.courses.ui.MyStudyCompletedCoursesDividerView;
import com.elmedor.pigeon.module.mycourse.home.model.CompletedCoursesDivider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CompletedDividerViewHolder extends ListViewHolder<CompletedCoursesDivider> {
    public final View view;

    public CompletedDividerViewHolder(View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onBind(CompletedCoursesDivider divider, int i) {
        MyStudyCompletedCoursesDividerView myStudyCompletedCoursesDividerView = (MyStudyCompletedCoursesDividerView) this.view;
    }

    @Override
    public void onBindWithPayloads(CompletedCoursesDivider divider, int i, @NotNull List<? extends Object> list) {
        MyStudyCompletedCoursesDividerView myStudyCompletedCoursesDividerView = (MyStudyCompletedCoursesDividerView) this.view;
    }
}
