/*
 * Supplies pages to the list adapter. Each load request is handed to a FinishedCoursesLoader built
 * with the presenter, the cursor, the limit and both callbacks, and that loader runs in a
 * coroutine launched in the presenter's scope.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class CourseListLoader extends ListAdapterLoader<Object> {
    public final CoursesPresenter presenter;

    public CourseListLoader(CoursesPresenter coursesPresenter) {
        this.presenter = coursesPresenter;
    }

    @Override
    public void load(@Nullable String cursor, int limit,
            @Nullable Function3<? super List<? extends Object>, ? super String, ? super Boolean, Unit> onSuccess,
            @Nullable Function1<? super TutorApiException, Unit> onError) {
        FinishedCoursesLoader loader = new FinishedCoursesLoader(presenter, cursor, limit, onSuccess, onError);
        // launch returns at once and results arrive later through onSuccess or onError; the
        // coroutine is a child of the presenter's scope, so cancelling that scope cancels pending
        // loads.
        BuildersKt.launch(presenter, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
    }
}
