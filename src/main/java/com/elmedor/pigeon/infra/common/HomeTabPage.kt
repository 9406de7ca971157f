package com.elmedor.pigeon.infra.common

/** A page shown by a home tab; told when its tab is clicked again while active. */
interface HomeTabPage {
    fun onTabReselected()
}
