/*
 * Holds one episode's sign-in data as parsed from the server, with a status that can be overridden
 * locally.
 */
package com.vallenix.tutor.live.module.signin.data

import com.elmedor.pigeon.common.model.BaseData

open class SignInItemInfo(
    val bigRewards: Boolean = false,
    val bigRewardType: Int = 0,
    val coinCount: Int = 0,
    val episodeId: Int = 0,
    val status: String = "",
    val multiple: Int = 0,
    val expectedCoinCount: Int = 0,
    val currentOrdinal: Int = 0,
    val episodeStartTime: Long = 0,
    @Transient var dayXForBC: Int = 0
) : BaseData() {

    /**
     * When set, this takes priority over the server's status string in signInStatus().
     */
    @Transient
    private var signInStatus: SignInStatus? = null

    fun setSignInStatus(signInStatus: SignInStatus) {
        this.signInStatus = signInStatus
    }

    /**
     * Without an override, status is matched against SignInStatus.status, so "signed" gives SIGNED
     * and an unrecognized string gives UNKNOWN.
     */
    fun signInStatus(): SignInStatus {
        val sStatus = signInStatus
            ?: SignInStatus.values().firstOrNull { it.status == status }
            ?: SignInStatus.UNKNOWN
        return sStatus
    }
}
