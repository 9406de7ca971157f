package com.elmedor.pigeon.module.mycourse.home.ui

/** Told the position of the tab that the user picked in [MyStudyTabLayout]. */
fun interface OnTabChangedListener {
    fun onTabChanged(position: Int)
}
