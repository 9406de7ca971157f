/*
 * Groups the current user's entry, the ranked list and a top count.
 */
package com.vallenix.tutor.live.module.accessories.data

import com.elmedor.pigeon.common.model.IData

open class RankUsers<T : RankItemUser>(
    val currentUser: T? = null,
    val rankUsers: List<T>? = null,
    val topNum: Int = 0
) : IData
