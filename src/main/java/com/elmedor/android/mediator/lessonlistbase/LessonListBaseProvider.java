/*
 * Contract for a base lesson list: the routes it contributes and a fragment class.
 */
package com.elmedor.android.mediator.lessonlistbase;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LessonListBaseProvider {
    @NotNull List<RouteHandler> getRoutes();
    @NotNull Class<? extends Fragment> getFragmentClass();
}
