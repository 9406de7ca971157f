/*
 * View contract that the courses presenter drives: showing courses and their count, refresh and
 * loading state, the empty state, the adapter loader and the end of a load.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;
import com.elmedor.pigeon.module.mycourse.home.model.CourseItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MyCoursesView extends MvpView {
    void showCourses(@NotNull List<CourseItem> list);

    void showCount(int n);

    void setRefreshing(boolean refreshing);

    void setAdapterLoader(@NotNull ListAdapterLoader<? extends Object> listAdapterLoader);

    void hideLoading();

    void showEmptyState();

    void finishLoading(boolean loadMoreEnabled, boolean canLoadMore, @Nullable TutorApiException error,
            @NotNull Function0<Unit> nextAction);

    final class CoursesViewDefaults {
        /**
         * Fills in defaults for the arguments whose bit is set in mask: bit 1 turns
         * loadMoreEnabled off, bit 2 turns canLoadMore on, and bit 4 clears error. For example,
         * mask 5 leads to finishLoading(false, canLoadMore, null, nextAction).
         */
        public static void finishLoadingWithDefaults(MyCoursesView receiver, boolean loadMoreEnabled, boolean canLoadMore, TutorApiException error, Function0 nextAction, int mask, Object marker) {
            if ((mask & 1) != 0) {
                loadMoreEnabled = false;
            }
            if ((mask & 2) != 0) {
                canLoadMore = true;
            }
            if ((mask & 4) != 0) {
                error = null;
            }
            // nextAction has no default and is always passed through as given.
            receiver.finishLoading(loadMoreEnabled, canLoadMore, error, nextAction);
        }
    }
}
