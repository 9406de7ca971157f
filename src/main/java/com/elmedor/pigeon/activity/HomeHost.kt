package com.elmedor.pigeon.activity

import com.elmedor.pigeon.helper.HomeTabController

/** What the home tabs and the home popup need from the screen that hosts them. */
interface HomeHost {
    val tabController: HomeTabController

    fun onGenieTabClicked()
}
