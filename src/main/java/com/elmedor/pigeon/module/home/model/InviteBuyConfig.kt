/*
 * Holds cash amounts, a jump URL and a private raw status, which together decide whether the
 * invite entry shows.
 */
package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.common.model.BaseData

data class InviteBuyConfig(
    val earnedCash: String? = "",
    val withdrawCash: String? = "",
    val jumpUrl: String? = "",
    private val status: String? = ""
) : BaseData() {

    /**
     * Parsed again on every read; a status that matches no value yields UNKNOWN.
     */
    val inviteBuyStatus: InviteBuyStatus
        get() {
            return InviteBuyStatus.values().firstOrNull { it.value == status } ?: InviteBuyStatus.UNKNOWN
        }

    /**
     * Needs both a known status and a non-empty jumpUrl, so a known status with a null jumpUrl
     * returns false.
     */
    fun isNeedShow(): Boolean = inviteBuyStatus != InviteBuyStatus.UNKNOWN && !jumpUrl.isNullOrEmpty()

}
