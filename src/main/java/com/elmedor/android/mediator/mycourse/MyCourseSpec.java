/*
 * Declares what a my-course module supplies: a Fragment subclass to show and a list of route
 * handlers.
 */
package com.elmedor.android.mediator.mycourse;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MyCourseSpec {

    @NotNull
    Class<? extends Fragment> getFragmentClass();

    @NotNull
    List<RouteHandler> getRoutes();
}
