package com.elmedor.pigeon.helper

import androidx.fragment.app.Fragment
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.lessonlistbase.LessonListBaseProvider
import com.elmedor.android.mediator.mycourse.MyCourseSpec
import com.elmedor.pigeon.R
import com.elmedor.pigeon.module.userCenter.UserCenterFragment

/**
 * The tabs that show a page on the home screen (the genie tab opens its own screen), their
 * views and their pages, which the modules give through the mediator.
 */
object HomeTabs {
    @JvmField
    val tabs: List<HomeTab> = listOf(HomeTab.HOME, HomeTab.MY_COURSE, HomeTab.USER_CENTER)

    @JvmStatic
    fun tabViewId(tab: HomeTab): Int = when (tab) {
        HomeTab.HOME -> R.id.tutor_tab_lessons
        HomeTab.MY_COURSE -> R.id.tutor_tab_my_courses
        HomeTab.GENIE -> R.id.tutor_tab_genie
        HomeTab.USER_CENTER -> R.id.tutor_tab_user_center
        HomeTab.UNKNOWN -> 0
    }

    /** The tag of the tab's page in the fragment manager. */
    @JvmStatic
    fun tabKey(tab: HomeTab): String = "home_tab_" + tab.value

    /** The tab's page, or null where no module gives one. */
    @JvmStatic
    fun pageClass(tab: HomeTab): Class<out Fragment>? = when (tab) {
        HomeTab.HOME -> Mediator.get(LessonListBaseProvider::class.java).fragmentClass
        HomeTab.MY_COURSE -> Mediator.get(MyCourseSpec::class.java).fragmentClass
        HomeTab.USER_CENTER -> UserCenterFragment::class.java
        else -> null
    }
}
