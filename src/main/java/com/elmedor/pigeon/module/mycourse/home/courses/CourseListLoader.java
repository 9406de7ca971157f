package com.elmedor.pigeon.module.mycourse.home.courses;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

/**
 * Loads list pages through the given presenter.
 */
public final class CourseListLoader extends ListAdapterLoader<Object> {
    public final CoursesPresenter presenter;

    public CourseListLoader(CoursesPresenter coursesPresenter) {
        this.presenter = coursesPresenter;
    }

    @Override
    public void loadData(@Nullable String str, int i,
            @Nullable Function3<? super List<? extends Object>, ? super String, ? super Boolean, Unit> function3,
            @Nullable Function1<? super TutorApiException, Unit> function1) {
        CoursesPresenter presenter = this.presenter;
        // All four arguments and the presenter are handed to a FinishedCoursesLoader. Results and
        // errors reach the caller only through function3 and function1.
        kotlinx.coroutines.e.c(presenter, null, null, new FinishedCoursesLoader(presenter, str, i, function3, function1, null), 3, null);
    }
}
