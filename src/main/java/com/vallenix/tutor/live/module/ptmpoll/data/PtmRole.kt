package com.vallenix.tutor.live.module.ptmpoll.data

import com.vallenix.tutor.live.StringResourceIds
import com.elmedor.android.common.util.ResourceUtils

/**
 * Who attends the parent-teacher meeting; the poll sends the ordinals of the chosen roles.
 */
enum class PtmRole(private val descRes: Int) {
    STUDENT(StringResourceIds.live_ptm_poll_student),
    FATHER(StringResourceIds.live_ptm_poll_father),
    MOTHER(StringResourceIds.live_ptm_poll_mother);

    val desc: String
        get() = ResourceUtils.getString(descRes)
}
