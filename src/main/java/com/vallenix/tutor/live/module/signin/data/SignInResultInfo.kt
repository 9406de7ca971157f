/*
 * Server reply to a sign-in submission: success flag, big-reward flag and coin count.
 */
package com.vallenix.tutor.live.module.signin.data

import com.elmedor.pigeon.common.model.BaseData

class SignInResultInfo(
        val episodeId: Int = 0,
        val signIn: Boolean = false,
        val bigRewards: Boolean = false,
        val coinCount: Int = 0
) : BaseData()
