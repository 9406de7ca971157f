package com.elmedor.pigeon.module.home.support

import androidx.fragment.app.Fragment
import com.elmedor.android.mediator.lessonlistbase.LessonListBaseProvider
import com.elmedor.android.mediator.router.RouteHandler
import com.elmedor.pigeon.module.home.HomeFragment

/**
 * Gives the home screen its home tab page, [HomeFragment]; the tab has no routes of its own.
 */
class HomeSupportProvider : LessonListBaseProvider {
    override fun getRoutes(): List<RouteHandler> = emptyList()

    override fun getFragmentClass(): Class<out Fragment> = HomeFragment::class.java
}
