/*
 * A rank entry that pairs an ordinal with optional user info.
 */
package com.vallenix.tutor.live.module.accessories.data

import com.elmedor.pigeon.common.model.IData

open class RankItemUser(
    val ordinal: Int = 0,
    val user: UserInfo? = null
) : IData
