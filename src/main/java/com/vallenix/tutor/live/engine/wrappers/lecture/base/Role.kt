/*
 * Maps numeric role codes to roles that carry localized display titles.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.base

import com.vallenix.android.live.support.engine.EngineStringResources
import com.elmedor.android.common.util.ResourceUtils

/**
 * Titles are resolved once, when the enum class is first initialized, so a later language change
 * does not update them.
 */
enum class Role(val num: Int, val title: String) {
    UNKNOWN(0, ""),
    TEACHER(1, ResourceUtils.getString(EngineStringResources.live_teacher)),
    STUDENT(2, ResourceUtils.getString(EngineStringResources.live_student)),
    ADMIN(3, ResourceUtils.getString(EngineStringResources.live_admin)),
    ASSISTANT(4, ResourceUtils.getString(EngineStringResources.live_assistant)),
    LDAP(5, ResourceUtils.getString(EngineStringResources.live_customer_service)),
    MENTOR(6, ResourceUtils.getString(EngineStringResources.live_mentor));

    companion object {

        /**
         * Unmatched codes, including negative ones, return UNKNOWN, whose title is empty.
         */
        fun findByNum(type: Int): Role {
            for (item in Role.values()) {
                if (item.num == type) {
                    return item
                }
            }
            return Role.UNKNOWN
        }
    }
}
